package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import java.awt.Color;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.awt.image.FilteredImageSource;
import java.util.HashMap;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.ImageIcon;

import fr.pcsoft.wdjava.core.ressources.IconRepository;
import fr.pcsoft.wdjava.ui.affichage.AffichageEllipse;
import fr.pcsoft.wdjava.ui.couleur.ColorConverter;
import fr.pcsoft.wdjava.ui.couleur.CouleurWD;

/**
 * Builds the state icons of option buttons from a shared icon sheet and
 * caches them by size and colours.
 */
public final class ButtonIconFactory
{

  private static final int SELECTED_STATE          = 0;
  private static final int PRESSED_STATE           = 1;
  private static final int DISABLED_SELECTED_STATE = 2;
  private static final int NORMAL_STATE            = 4;
  private static final int ROLLOVER_STATE          = 5;
  private static final int DISABLED_STATE          = 6;

  private static final int ICON_SIZE       = 13;
  private static BufferedImage buttonSet   = null;

  /**
   * Loads the sheet holding the icons of every size and state.
   */
  static
  {
    try
    {
      Image setImage = ImageIO.read( ButtonIconFactory.class.getClassLoader().getResource(
          IconRepository.getResourcePrefix() + unscramble( toScrambledChars( "" ) ) ) );
      buttonSet = AffichageEllipse.toBufferedImage( setImage );
    }
    catch (Exception e)
    {
      buttonSet = null;
    }
  }
  private static HashMap iconCache = new HashMap();

  /**
   * Apply to the button the differents states icons according to the size and colors.
   *
   * @param button the button to set icon
   * @param size icon size
   * @param topc top color
   * @param midc middle color
   * @param bottomc bottom color
   * @param textc text color
   */
  public static void applyButtonIcons( AbstractButton button, int size, int topc,
      int midc, int bottomc, int textc )
  {
    try
    {
      // Any failure is ignored.
      String key = "" + size + "" + topc + "" + midc + "" + bottomc + "" + textc;

      IconSet iconSet = (IconSet)iconCache.get( key );

      if (iconSet != null)
      {
        // Reuse the cached icons
        button.setIcon( iconSet.getIcon() );
        button.setDisabledIcon( iconSet.getDisabledIcon() );
        button.setSelectedIcon( iconSet.getSelectedIcon() );
        button.setDisabledSelectedIcon( iconSet.getDisabledSelectedIcon() );
      }
      else
      {
        // Build the icons, apply them and cache them
        iconSet = new IconSet();

        Color top = ColorConverter.getCouleurWD( topc );
        top.hashCode();
        CouleurWD mid = ColorConverter.getCouleurWD( midc );
        CouleurWD bottom = ColorConverter.getCouleurWD( bottomc );
        CouleurWD text = ColorConverter.getCouleurWD( textc );

        ImageIcon newIcon = new ImageIcon(
            createStateImage( size, NORMAL_STATE, top, mid, bottom, text ) );
        button.setIcon( newIcon );
        iconSet.setIcon( newIcon );

        iconSet.setRolloverIcon( new ImageIcon( createStateImage( size, ROLLOVER_STATE, top,
            mid, bottom, text ) ) );

        newIcon = new ImageIcon(
            createStateImage( size, DISABLED_STATE, top, mid, bottom, text ) );
        button.setDisabledIcon( newIcon );
        iconSet.setDisabledIcon( newIcon );

        newIcon = new ImageIcon(
            createStateImage( size, SELECTED_STATE, top, mid, bottom, text) );
        button.setSelectedIcon( newIcon );
        iconSet.setSelectedIcon( newIcon );

        iconSet.setPressedIcon( new ImageIcon( createStateImage( size, PRESSED_STATE, top,
            mid, bottom, text) ) );

        newIcon = new ImageIcon(
            createStateImage( size, DISABLED_SELECTED_STATE, top, mid, bottom, text) );
        button.setDisabledSelectedIcon( newIcon );
        iconSet.setDisabledSelectedIcon( newIcon );

        iconCache.put( key, iconSet );
      }
    }
    catch( Exception e )
    {
    }

  }

  /**
   * Cuts the icon of the given size and state out of the sheet and recolours it.
   *
   * @param buttonSize image size
   * @param buttonState state
   * @param top top color
   * @param mid middle color
   * @param bottom bottom color
   * @param text text color
   * @return the image from an original with the selected colors
   */
  private static Image createStateImage( int buttonSize, int buttonState, Color top,
      Color mid, Color bottom, Color text )
  {
    Color rgb = ColorConverter.toColor( text.getRGB() );

    Color blackColorWithLTransparency = ColorConverter.toTransparentColor( bottom.getRGB() );

    // Row of the sheet holding the icons of this size
    int buttonNo = (buttonSize >= 11) ? (buttonSize-2) : (buttonSize-1);
    BufferedImage icon = buttonSet.getSubimage( buttonState * ICON_SIZE,
        (buttonNo) * ICON_SIZE, ICON_SIZE, ICON_SIZE );
    IconColorFilter filter = new IconColorFilter(
        top.getRGB(), mid.getRGB(), bottom.getRGB(), text.getRGB(), rgb
            .getRGB(), blackColorWithLTransparency.getRGB() );

    FilteredImageSource imgSource = new FilteredImageSource( icon.getSource(), filter );

    return Toolkit.getDefaultToolkit().createImage( imgSource );
  }

  // First decoding step of the resource name.
  private static char[] toScrambledChars( String text )
  {
    char[] chars = text.toCharArray();

    if( chars.length < 2 )
    {
      chars[ 0 ] ^= 111;
    }

    return chars;
  }

  // Second decoding step of the resource name.
  private static String unscramble( char[] buff )
  {

    int len = buff.length;

    for( int idx = 0; idx < len; idx++ )
    {
      char mnemonic;

      switch( idx % 5 )
      {
        case 0:
          mnemonic = 73;
          break;

        case 1:
          mnemonic = 91;
          break;

        case 2:
          mnemonic = 71;
          break;

        case 3:
          mnemonic = 121;
          break;

        default:
          mnemonic = 111;
          break;
      }
      buff[ idx ] ^= mnemonic;
    }

    return new String( buff ).intern();

  }

}

package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicGraphicsUtils;
import javax.swing.plaf.basic.BasicRadioButtonUI;

/**
 * Radio button UI that paints the focus as a dashed rectangle around the
 * focus bounds. A single instance is shared by all buttons.
 */
public class RadioButtonUI extends BasicRadioButtonUI
{
  private static final RadioButtonUI INSTANCE  = new RadioButtonUI();

  protected Color focusColor;
  private boolean defaultsInstalled  = false;

  private static final String COLOR_KEY  = unscramble( toScrambledChars( "" ) );

  /**
   * UI Definition
   *
   * @param component the component for which this UI object is being created
   * @return the shared instance
   */
  public static ComponentUI createUI( JComponent component )
  {
    return INSTANCE;
  }

  /**
   * Install the UI defaults.
   * The first time only, the colour used to paint the focus is read from the
   * UI defaults, black being used when it is missing.
   *
   * @param b the AbstractButton component
   */
  protected void installDefaults( AbstractButton b )
  {
    super.installDefaults( b );
    if (!defaultsInstalled)
    {
      focusColor = UIManager.getColor( getPropertyPrefix() + COLOR_KEY );
      if (focusColor == null)
      {
        focusColor = Color.black;
      }
      defaultsInstalled = true;
    }
  }

  /**
   * Paints the focus as a dashed rectangle.
   * 
   * @param g Graphics
   * @param r Rectangle
   * @param size Dimension 
   */
  protected void paintFocus(Graphics g, Rectangle r, Dimension size)
  {
    g.setColor(focusColor);
    BasicGraphicsUtils.drawDashedRect(g, r.x, r.y, r.width, r.height);
  }

  /**
   * Returns the preferred size of the radio button.
   *
   * @param c the component for calculating sizes
   * @return the preferred size as a Dimension instance
   */
  public Dimension getPreferredSize( JComponent c )
  {
    Dimension size = super.getPreferredSize( c );
    AbstractButton b = (AbstractButton)c;

    if (b.isFocusPainted())
    {
      // set the size to an odd number to allow a centered focus rect
      // (to make sure the focus rect is centered the width/height
      // must be odd)

      if ((size.width % 2) == 0)
      {
        size.width++;
      }
      if ((size.height % 2) == 0)
      {
        size.height++;
      }
    }

    return size;
  }

  // First decoding step of the property key.
  private static char[] toScrambledChars( String text )
  {
    char[] chars = text.toCharArray();

    if (chars.length < 2)
    {
      chars[ 0 ] ^= 25;
    }
    return chars;
  }

  // Second decoding step of the property key.
  private static String unscramble( char[] buff )
  {

    int len = buff.length;
    for (int idx = 0; idx < len; idx++ )
    {

      char mnemonic;
      switch (idx % 5)
      {
        case 0:
          mnemonic = 123;
          break;
        case 1:
          mnemonic = 6;
          break;
        case 2:
          mnemonic = 92;
          break;
        case 3:
          mnemonic = 103;
          break;
        default:
          mnemonic = 25;
      }
      buff[ idx ] ^= mnemonic;
    }

    return new String( buff ).intern();
  }

}

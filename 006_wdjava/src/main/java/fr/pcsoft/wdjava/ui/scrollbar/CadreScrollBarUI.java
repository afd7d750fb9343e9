package fr.pcsoft.wdjava.ui.scrollbar;

import fr.pcsoft.wdjava.ui.cadre.CadreBorder;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.color.ColorUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JScrollBar;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.plaf.basic.BasicScrollBarUI;

/**
 * Gestionnaire de scrollbar de type "cadre"
 */
public class CadreScrollBarUI extends BasicScrollBarUI//
    implements DisposableScrollBarUI
{
  /**
   * Le style de cadre
   */
  protected Border border=null;
  /**
   * Le style du cadre de la barre sous la forme d'un attribut.
   */
  protected int cadreStyle=1;
  /**
   * La couleur de base de la scrollbar
   */
  private Color baseColor=null;

  /**
   * Indique si le tiroir est dessiné en dégradé
   */
  private boolean gradient=false;

  private int thickness=0;

  private static final String[] keys=new String[] {
      decodeKey(toXorChars("")),
      decodeKey(toXorChars(""))};

  public CadreScrollBarUI(int cadreStyle, // Le style du cadre
                          Color trackColor,// La couleur de la barre
                          Color thumbColor,// La couleur du tiroir de la barre
                          Color baseColor,// La couleur de base
                          Color clBordureBN,// La couleur de la bordure
                          int widthBorder,// L'epaisseur de la bordure
                          int shadowWidth)// Largeur de l'ombre pour les cadres relief
  {
    // Couleur du fond de la scrollbar
    this.trackColor=trackColor;
    // Couleur du tiroir de la scrollbar
    this.thumbColor=thumbColor;
    // Couleur supplémentaire pour certains cadres
    this.baseColor=baseColor;

    // Initialisation du cadre en fonction du style fourni en paramètre
    this.cadreStyle=cadreStyle;
    border=WDCadreFactory.createBorder(cadreStyle,baseColor,clBordureBN,widthBorder,shadowWidth);
    // Pour ces styles, le tiroir est dessiné en dégradé
    if (cadreStyle==17
        || cadreStyle==18)
    {
      gradient=true;
    }
    setThickness(0);
  }

  public void dispose()
  {
    if (border!=null)
    {
      if (border instanceof CadreBorder)
      {
        ((CadreBorder) border).release();
      }
      border=null;
    }
    if (incrButton!=null&&incrButton instanceof CadreArrowButton)
    {
      ((CadreArrowButton) incrButton).release();
    }
    if (decrButton!=null&&decrButton instanceof CadreArrowButton)
    {
      ((CadreArrowButton) decrButton).release();
    }
    baseColor=null;
  }

  @Override
  public Dimension getPreferredSize(JComponent c)
  {
    Dimension size=super.getPreferredSize(c);
    if (scrollbar.getOrientation()==JScrollBar.VERTICAL)
    {
      size.width=thickness;
    }
    else
    {
      size.height=thickness;
    }
    return size;
  }

  /**
   * Pour avoir le tiroir dans JScrollBar
   * 
   * @return le rectangle du tiroir
   */
  public Rectangle thumbRect()
  {
    return getThumbBounds();
  }

  /**
   * Gradient pour le cadre style orientation
   */
  public boolean isGradient()
  {
    return gradient;
  }

  public void setThickness(int thickness)
  {
    if (thickness==0)
    {
      this.thickness=UIManager.getInt(keys[1]);
      if (this.thickness<=0)
      {
        this.thickness=16;
      }
    }
    else
    {
      this.thickness=thickness;
    }
  }

  protected Color getThumbColor()
  {
    return thumbColor;
  }

  @Override
  protected JButton createIncreaseButton(int orientation)
  {
    return (new CadreArrowButton(orientation,
                              UIManager.getColor(keys[0]),
                              ColorUtil.deriveColor(ColorUtil.deriveColor(baseColor.getRGB()).getRGB()),
                              Color.black,
                              baseColor, this));
  }

  @Override
  protected JButton createDecreaseButton(int orientation)
  {
    return (new CadreArrowButton(orientation, // Orientation
                              UIManager.getColor(keys[0]),
                              ColorUtil.deriveColor(ColorUtil.deriveColor(baseColor.getRGB()).getRGB()),
                              Color.black,
                              baseColor, this));
  }

  @Override
  protected void configureScrollBarColors()
  {
  }

  @Override
  protected void paintThumb(Graphics g, JComponent c, Rectangle thumbBounds)
  {
    if (thumbBounds.isEmpty()||!scrollbar.isEnabled())
    {
      return;
    }

    g.setColor(thumbColor);

    if (gradient)
    {
      Graphics2D g2d=(Graphics2D) g;

      // Dégradé du blanc vers la couleur du tiroir
      GradientPaint gradient=new GradientPaint(thumbBounds.x,//
                                               thumbBounds.y-(thumbBounds.height*15f)/100f,//
                                               Color.white,//
                                               thumbBounds.x,//
                                               (float) thumbBounds.y+thumbBounds.height,//
                                               thumbColor,//
                                               false);//
      g2d.setPaint(gradient);
      // On dessine
      g2d.fillRect(thumbBounds.x,//
                   thumbBounds.y,//
                   thumbBounds.width,//
                   thumbBounds.height);
    }
    else
    {
      /* Couleur unie */
      g.fillRect(thumbBounds.x,thumbBounds.y,thumbBounds.width,thumbBounds.height);
    }

    if (border!=null)
    {
      border.paintBorder(c,g,thumbBounds.x,thumbBounds.y,thumbBounds.width,thumbBounds.height);
    }
  }

  @Override
  protected void paintTrack(Graphics g, JComponent c, Rectangle trackBounds)
  {
    g.setColor(trackColor);
    g.fillRect(trackBounds.x,trackBounds.y,trackBounds.width,trackBounds.height);
  }

  @Override
  protected TrackListener createTrackListener()
  {
    return new CadreTrackListener(this);
  }

  /** Conversion de la clef en tableau de caractères */
  private static char[] toXorChars(String key)
  {
    char[] xorBytes=key.toCharArray();
    if (xorBytes.length<2)
    {
      xorBytes[0]=(char) (xorBytes[0]^67);
    }
    return xorBytes;
  }

  /** Décodage de la clef */
  private static String decodeKey(char[] xorBytes)
  {
    final int xorBytesLength=xorBytes.length;
    for (int i=0;i<xorBytesLength;i++)
    {
      switch (i%5)
      {
        case 0:
        {
          xorBytes[i]=(char) (xorBytes[i]^76);
          break;
        }
        case 1:
        {
          xorBytes[i]=(char) (xorBytes[i]^77);
          break;
        }
        case 2:
        {
          xorBytes[i]=(char) (xorBytes[i]^66);
          break;
        }
        case 3:
        {
          xorBytes[i]=(char) (xorBytes[i]^60);
          break;
        }
        default:
        {
          xorBytes[i]=(char) (xorBytes[i]^67);
          break;
        }
      }
    }
    return new String(xorBytes).intern();
  }

}

package fr.pcsoft.wdjava.ui.scrollbar;

import fr.pcsoft.wdjava.ui.input.ImageTransforms;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import javax.swing.JButton;
import javax.swing.JComponent;

/**
 * Gestionnaire de dessin d'une scrollbar verticale.
 */
public class VerticalScrollBarUI extends ImageScrollBarUI
{

  /**
   * Le constructeur de la classe
   * 
   * @param thickness
   *          L'épaisseur de la scrollbar.
   * @param spriteImage
   *          L'image source (sprite) pour la création de la scrollbar
   * @param backgroundColor
   *          La couleur d'arrière plan de la scrollbar
   * @param trackColor
   *          La couleur de fond de la piste de la scrollbar
   */
  public VerticalScrollBarUI(int thickness, BufferedImage spriteImage, Color backgroundColor, Color trackColor)
  {
    super(thickness,spriteImage,backgroundColor,trackColor);
    cellSize.width=spriteImage.getWidth()/SPRITE_COUNT;
    cellSize.height=spriteImage.getHeight()/SPRITE_COUNT/2;
  }

  @Override
  protected Dimension getMinimumThumbSize()
  {
    Dimension size=super.getMinimumThumbSize();
    // FIXME : d’où viennent cette taille mini
    size.height=Math.max(16,size.height);
    size.width=Math.max(8,size.width);
    return size;
  }

  @Override
  protected int getThumbSpriteY()
  {
    return ((getCellHeight()*6)+getTwoThirdsHeight());
  }

  @Override
  protected int getBaseOffset()
  {
    return 0;
  }

  @Override
  protected int getPressedOffset()
  {
    return getCellHeight()*5;
  }

  @Override
  protected int getIconHeight()
  {
    return getTwoThirdsHeight();
  }

  @Override
  protected int getIconWidth()
  {
    return getCellWidth()*2/3;
  }

  @Override
  protected int getIconStartX()
  {
    return 6*getCellHeight();
  }

  @Override
  protected int getIconEndX()
  {
    return getCellHeight()*6+getCellHeight()*4/3;
  }

  @Override
  protected void paintThumb(Graphics g, JComponent c, Rectangle bounds)
  {
    if (bounds.isEmpty()||!scrollbar.isEnabled())
    {
      return;
    }

    int buttonY=getTripleHeight();
    int buttonX=getCellWidth()*state;
    BufferedImage buffer=ImageTransforms.extractImage((Image) sprite,buttonX,buttonY,getCellWidth(),getDoubleHeight());
    // Décalage du dessin
    g.translate((int) bounds.getX(),(int) bounds.getY());
    // Dessin de la brique en fonction du décalage actuel
    ImageTransforms.drawStretched((Graphics2D) g,
                                buffer,
                                EMPTY_INTS,
                                (int) bounds.getWidth(),
                                (int) bounds.getHeight(),
                                MARGIN>>1,
                                MARGIN>>1,
                                MARGIN,
                                MARGIN);
    buffer.flush();

    // L'icone du tiroir selon l'état courant
    int iconStartX=state*getTwoThirdsHeight();
    int iconStartY=getThumbSpriteY();
    buffer=ImageTransforms.extractImage((Image) sprite,iconStartX,iconStartY,getTwoThirdsHeight(),getTwoThirdsHeight());
    g.drawImage(buffer,
                ((int) bounds.getWidth()-getTwoThirdsHeight())/2,
                ((int) bounds.getHeight()-getTwoThirdsHeight())/2,
                null);
    buffer.flush();
    // On remet les axes à la normale
    g.translate(-(int) bounds.getX(),-(int) bounds.getY());
  }

  @Override
  protected void paintTrack(Graphics g, JComponent c, Rectangle trackBounds)
  {
    if (trackBounds.isEmpty())
    {
      return;
    }

    Color oldColor=g.getColor();
    g.setColor(trackColor);
    g.fillRect(trackBounds.x,trackBounds.y,trackBounds.width,trackBounds.height);
    g.setColor(oldColor);

    // get the sprite from the sprite sheet
    BufferedImage buffer=ImageTransforms.extractImage((Image) sprite,0,getCellHeight(),getCellWidth(),getDoubleHeight());
    g.translate((int) trackBounds.getX(),(int) trackBounds.getY());
    // Transformation
    ImageTransforms.drawStretched((Graphics2D) g,
                                buffer,
                                EMPTY_INTS,
                                (int) trackBounds.getWidth(),
                                (int) trackBounds.getHeight(),
                                MARGIN>>1,
                                MARGIN>>1,
                                MARGIN,
                                MARGIN);
    g.translate(-(int) trackBounds.getX(),-(int) trackBounds.getY());
    buffer.flush();
  }

  @Override
  protected JButton createIncreaseButton(int orientation)
  {
    return new VerticalArrowButton(this,orientation);
  }

  @Override
  protected JButton createDecreaseButton(int orientation)
  {
    return new VerticalArrowButton(this,orientation);
  }
}

/*
 * Draws a horizontal scrollbar from a sprite sheet whose cells run along the x axis. The
 * constructor derives the cell size from the image, and the offset getters turn it into sprite
 * coordinates. paintThumb, paintTrack and HorizontalArrowButton use these coordinates to cut and
 * stretch bricks. The inherited state field picks the thumb frame and icon column, so the painted
 * sprite changes as the mouse state changes.
 */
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
 * Gestionnaire de création de barre de scroll horizontale
 * 
 */
public class HorizontalScrollBarUI extends ImageScrollBarUI
{

  /**
   * Le constructeur de la classe
   * 
   * @param thickness
   *          L'épaisseur de la scrollbar
   * @param spriteImage
   *          L'image source de la scrollbar
   * @param backgroundColor
   *          La couleur d'arrière plan de la scrollbar
   * @param trackColor
   *          La couleur de fond de la piste de la barre de scroll
   */
  public HorizontalScrollBarUI(int thickness, BufferedImage spriteImage, Color backgroundColor, Color trackColor)
  {
    super(thickness,spriteImage,backgroundColor,trackColor);
    // The sprite is read as 24 cells across and 3 down, so cellSize.height is the horizontal step
    // and cellSize.width the vertical one. A 480x72 image gives height 20 and width 24, the values
    // used in the examples below.
    cellSize.height=spriteImage.getWidth()/24;
    cellSize.width=spriteImage.getHeight()/3;
  }

  @Override
  protected Dimension getMinimumThumbSize()
  {
    Dimension size=super.getMinimumThumbSize();
    // Floors the minimum thumb at 16 wide and 8 high, longer along the axis of travel.
    size.height=Math.max(8,size.height);
    size.width=Math.max(16,size.width);
    return size;
  }

  @Override
  protected int getThumbSpriteY()
  {
    // With 20x24 cells: 24 + 40/3 = 37, the sprite row where the thumb icons start.
    return (getCellWidth()+getTwoThirdsHeight());
  }

  @Override
  protected int getBaseOffset()
  {
    return 0;
  }

  @Override
  protected int getPressedOffset()
  {
    // Added to the frame x for the EAST button only: 20*5 = 100.
    return getCellHeight()*5;
  }

  @Override
  protected int getIconHeight()
  {
    return getCellWidth()*2/3;
  }

  @Override
  protected int getIconWidth()
  {
    return getTwoThirdsHeight();
  }

  @Override
  protected int getIconStartX()
  {
    return getCellWidth();
  }

  @Override
  protected int getIconEndX()
  {
    // Read as a y coordinate by HorizontalArrowButton for the EAST icon: 24 + 24*4/3 = 56, while
    // getIconStartX gives 24 for the other arrow.
    return getCellWidth()+getCellWidth()*4/3;
  }

  @Override
  protected void paintThumb(Graphics g, JComponent c, Rectangle bounds)
  {
    if (bounds.isEmpty()||!scrollbar.isEnabled())
    {
      return;
    }
    // le sprite dans la feuille des briques colorées
    int buttonX=getTripleHeight()+getFrameLength()*state;
    // La brique utilisée pour la création de la scrollbar
    BufferedImage buffer=ImageTransforms.extractImage((Image) sprite,buttonX,0,getDoubleHeight(),getCellWidth());

    // Moving the origin lets drawStretched and the icon draw from 0,0. It is reversed at the end
    // so the shared Graphics keeps its origin for the rest of the painting.
    g.translate((int) bounds.getX(),(int) bounds.getY());
    // On transforme le tout
    ImageTransforms.drawStretched((Graphics2D) g,
                                buffer,
                                EMPTY_INTS,
                                (int) bounds.getWidth(),
                                (int) bounds.getHeight(),
                                MARGIN,
                                MARGIN,
                                MARGIN>>1,
                                MARGIN>>1);
    buffer.flush();
    // L'icone du tiroir selon l'état courant
    int iconStartX=getTwoThirdsHeight()*state;
    // Icons sit side by side, one twoThirdsHeight square per state (13 pixels for a 20-pixel
    // cell), and are centered in the thumb.
    int iconStartY=getThumbSpriteY();
    buffer=ImageTransforms.extractImage((Image) sprite,iconStartX,iconStartY,getTwoThirdsHeight(),getTwoThirdsHeight());
    g.drawImage(buffer,
                ((int) bounds.getWidth()-getTwoThirdsHeight())/2,
                ((int) bounds.getHeight()-getTwoThirdsHeight())/2,
                null);
    buffer.flush();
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

    // The track brick is the 40x24 area at x = cellHeight, y = 0 for a 20x24 cell, stretched over
    // the plain trackColor fill.
    BufferedImage buffer=ImageTransforms.extractImage((Image) sprite,getCellHeight(),0,getDoubleHeight(),getCellWidth());
    g.translate((int) trackBounds.getX(),(int) trackBounds.getY());
    ImageTransforms.drawStretched((Graphics2D) g,
                                buffer,
                                EMPTY_INTS,
                                (int) trackBounds.getWidth(),
                                (int) trackBounds.getHeight(),
                                MARGIN,
                                MARGIN,
                                MARGIN>>1,
                                MARGIN>>1);
    g.translate(-(int) trackBounds.getX(),-(int) trackBounds.getY());
    buffer.flush();
  }

  @Override
  protected JButton createIncreaseButton(int orientation)
  {
    // Both buttons use the same class; the orientation from BasicScrollBarUI selects their sprite
    // offsets when they paint.
    return new HorizontalArrowButton(this,orientation);
  }

  @Override
  protected JButton createDecreaseButton(int orientation)
  {
    return new HorizontalArrowButton(this,orientation);
  }

}

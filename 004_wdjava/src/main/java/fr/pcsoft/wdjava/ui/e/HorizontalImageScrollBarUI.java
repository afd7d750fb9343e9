/*
 * Paints a horizontal scroll bar from one sprite image. The constructor derives a cell size from
 * the image dimensions, and the slice and gap getters scale that cell into offsets for the
 * superclass. paintTrack and paintThumb crop regions of the image and stretch them over their
 * bounds, with the state index choosing the thumb's frame.
 */
package fr.pcsoft.wdjava.ui.e;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import javax.swing.JButton;
import javax.swing.JComponent;

import fr.pcsoft.wdjava.ui.utils.GraphicsUtil;

public class HorizontalImageScrollBarUI extends ImageScrollBarUI {
  /**
   * Constructeur.
   * @param srcImg BufferedImage image source découpée pour dessiner la barre.
   */
  public HorizontalImageScrollBarUI(int decrementButtonType,BufferedImage srcImg,Color color, Color color2) {
    super(decrementButtonType,srcImg,color,color2);
    // Each cell is a quarter of the image width by an eighth of its height, truncated: a 64×128
    // image gives a 16×16 cell.
    size.width = srcImg.getWidth() /4;
    size.height = srcImg.getHeight() / 8;
  }
  @Override
  protected Dimension getMinimumThumbSize() {
    Dimension d = super.getMinimumThumbSize();
    // Taille minimale du curseur
    d.height = Math.max(16, d.height);
    // The thumb stays at least 8 wide and 16 high, whatever the superclass allows.
    d.width = Math.max(8, d.width);
    return d;
  }
  @Override
  protected int getLeftSlice() {
    return (size.height * 6) + (size.height * 2) / 3;
  }

  @Override
  protected int getStartOffset() {
    return 0;
  }

  @Override
  protected int getEndOffset() {
    return size.height*5;
  }

  @Override
  protected int getSliceWidth() {
    return (size.width * 2) / 3;
  }

  @Override
  protected int getSliceHeight() {
    return (size.height * 2) / 3;
  }
  @Override
  protected int getGapA() {
    return size.height * 6;
   }
  @Override
  protected int getGapB() {
    // With a 16-pixel cell this is 96 + 21 = 117; integer division truncates the third.
    return (size.height * 6)+ (size.height * 4) / 3;
  }
  
  @Override
  protected void paintThumb(Graphics g, JComponent c, Rectangle thumbBounds) {
    // A disabled bar paints only its track, never a thumb.
    if (thumbBounds.isEmpty() || !scrollbar.isEnabled()) {
      return;
    }
    int x = getWidthDim() * state;
    BufferedImage bi = GraphicsUtil.cropImage(image,x,getThreeHeight(),getWidthDim(),getTwiceHeight());
    // Crops are drawn in thumb-local coordinates; the closing translate keeps later painting on
    // this Graphics from being shifted.
    g.translate((int)thumbBounds.getX(),(int)thumbBounds.getY());
    GraphicsUtil.drawStretched((Graphics2D)g,bi,EMPTY_ARRAY,(int)thumbBounds.getWidth(),(int)thumbBounds.getHeight(),4,4,8,8);
    bi.flush();
    // A square, two thirds of a cell per side, is cut from the same state column and centred on
    // the thumb.
    x = getTwoThirdsHeight() * state;
    bi = GraphicsUtil.cropImage(image,x,getLeftSlice(),getTwoThirdsHeight(),getTwoThirdsHeight());
    g.drawImage(bi,(int)(thumbBounds.getWidth()-getTwoThirdsHeight())/2,(int)(thumbBounds.getHeight()-getTwoThirdsHeight())/2,null);
    bi.flush();
    g.translate(-(int)thumbBounds.getX(),-(int)thumbBounds.getY());  
  }
  
  @Override
  protected void paintTrack(Graphics g, JComponent c, Rectangle trackBounds) {
    if (trackBounds.isEmpty()) {
      return;
    }

    // The border colour fills the whole track beneath the stretched image; the previous colour is
    // put back.
    Color old = g.getColor();
    g.setColor(borderColor);
    g.fillRect(trackBounds.x,trackBounds.y,trackBounds.width, trackBounds.height);
    g.setColor(old);
   
    
    BufferedImage bi = GraphicsUtil.cropImage(image,0,getHeightDim(),getWidthDim(),getTwiceHeight());
    g.translate((int)trackBounds.getX(),(int)trackBounds.getY());
    GraphicsUtil.drawStretched((Graphics2D)g,bi,EMPTY_ARRAY,(int)trackBounds.getWidth(),(int)trackBounds.getHeight(),4,4,8,8);
    g.translate(-(int)trackBounds.getX(),-(int)trackBounds.getY());
    
    bi.flush();
  }
  
  @Override
  protected JButton createIncreaseButton(int orientation) {
    // Both arrows share one button class, told apart only by the orientation argument.
    return new VerticalArrowButton(this,orientation);
  }

  
  @Override
  protected JButton createDecreaseButton(int orientation) {
    return new VerticalArrowButton(this,orientation);
  }
}

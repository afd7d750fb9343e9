/*
 * Swing layered pane that paints a BufferedImage behind its children. The image is placed and
 * sized according to a display mode, an alignment bit set and an optional three-part tiled
 * (mosaique) layout. setMode computes offsets and drawing size from the current panel and image
 * sizes, in some modes replacing the image with a rescaled one, and paintComponent draws from
 * those stored values. setImages supplies per-state images that setEtat switches between according
 * to the parent's enabled and focus state.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.image.ImageTransform;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.TexturePaint;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;
import javax.swing.JLayeredPane;

public class ImagePanel extends JLayeredPane
{
   /**
    * Drawing origin and size, written by the layout methods and read by paintComponent.
    */
   private int    decalageX=0;
   private int    decalageY=0;
   private int largeurImage=0;
   private int hauteurImage=0;
   
   private BufferedImage image=null;
   /**
    * 78 is the default: the image is drawn at its own size and placed by alignement.
    */
   private int mode=78;
   /**
    * 1-based index into images of the state last applied by setEtat.
    */
   private int etat=1;
   private BufferedImage[] images=null;
   
   /**
    * Width of the middle strip repeated in mosaique painting; paintComponent derives margeX from
    * it.
    */
   private int largeurTuile=16;
   private boolean mosaique=false;
   private int margeX=0;
   private int alignement=0;

  public ImagePanel()
  {
   super();
   // The panel is not opaque, so the parent's background shows where the image does not cover.
   setOpaque(false);
   this.addComponentListener(new ImagePanelComponentListener(this));
  }
  
  /**
   * Neither recomputes layout nor repaints; call setMode afterwards so the offsets match the new
   * image.
   */
  public void setImage(BufferedImage image)
  {
    this.image=image;
  }
  
  public void setMode(int mode)
  {
   // With no image the call is ignored entirely, and the mode is not stored.
   if(image!=null)
   {
    // The codes are: 5 fits inside (smaller zoom), 7 fills (larger zoom) with alignment, 8 fills
    // and centers, 67 centers at natural size, 69 stretches to the panel, 72 fits and centers, 77
    // tiles from the origin, and 78 uses natural size with alignment.
    switch(mode)
    {
     case 5:
      ajusterAuConteneur();
      break;
     case 7:
      ajusterRemplissage();
      break;
     case 8:
      ajusterCouverture();
      break;
     case 67:
      centrerImage();
      break;
     case 69:
      etirerImage();
      break;
     case 72:
      ajusterProportionnel();
      break;
     case 77:
      placerImageOriginale();
      break;
     case 78:
      recalculerDimensions();
      break;
     default:
      this.mode=78;
      recalculerDimensions();
      break;
    }
    // repaint only schedules painting, so the mode stored after it still applies at the next
    // paint.
    repaint();
    this.mode=mode;
   }
  }
  
  public void setAlignement(int alignement)
  {
   this.alignement=alignement;
  }
  
  @Override
  public void paintComponent(Graphics g) 
  {
	  super.paintComponent(g);
	  if (image != null) 
	  {
	    if (mode != 77)
	    {
	     // Three-slice painting. For a 48-pixel-wide image and largeurTuile 16, margeX is
	     // (48-16)/2 = 16. The middle strip (x 16 to 31) is tiled from x 16 to width-16, the left
	     // 16 pixels are drawn at decalageX, and the right 16 pixels are drawn at width-16. An
	     // image narrower than largeurTuile gives a negative margeX, which getSubimage rejects.
	     if(mosaique)
	     {
	       margeX=(image.getWidth()-largeurTuile)/2;
	       Graphics2D g2d = (Graphics2D) g;
         g2d.setPaint(new TexturePaint(image.getSubimage(margeX, 0, largeurTuile, image.getHeight()),
               new Rectangle(margeX, decalageY, largeurTuile, image.getHeight(null))));
         g2d.fillRect(margeX ,decalageY, getWidth()-(2*margeX), image.getHeight());
         g.drawImage(image.getSubimage(0, 0, margeX, image.getHeight()), decalageX, decalageY, margeX, hauteurImage, null);
         g.drawImage(image.getSubimage(margeX+largeurTuile, 0, margeX, image.getHeight()), getWidth()-margeX, decalageY, margeX, hauteurImage, null);
	     }
	     else
	     {
	       g.drawImage(image, decalageX, decalageY,largeurImage,hauteurImage,
	                            null);
	     }
	    }
	    // The whole image becomes a texture anchored at the offset and fills the rest of the
	    // panel, so it repeats in both directions.
	    if(mode==77)
	    {
        Graphics2D g2d = (Graphics2D) g;
        g2d.setPaint(new TexturePaint(image, 
                                      new Rectangle(decalageX, 
                                                    decalageY, 
                                                    image.getWidth(null), 
                                                    image.getHeight(null))));
        g2d.fillRect(decalageX, decalageY, getWidth(), getHeight());
	    }
	  }
  }

  /**
   * Uses the natural image size, then places it by alignement.
   */
  public void recalculerDimensions()
  {
    largeurImage=image.getWidth();
    hauteurImage=image.getHeight();
    calculerPosition();
  }
  /**
   * Masking with 0xF0000 first leaves each single-bit test unchanged. 0x10000 or 0x20000 picks
   * vertical center or bottom, and 0x40000 or 0x80000 picks horizontal center or right; otherwise
   * the image is placed top-left, and center wins if both bits of a pair are set. Example: panel
   * height 200 and image height 50 with 0x10000 gives decalageY = 100 - 25 = 75. An image larger
   * than the panel gets a negative offset and is clipped.
   */
  public void calculerPosition()
  {
    if((alignement&0xF0000&0x10000)==0x10000)
     decalageY=(getHeight()/2)-(hauteurImage/2);
    else if((alignement&0xF0000&0x20000)==0x20000)
     decalageY=getHeight()-hauteurImage;
    else
     decalageY=0;

    if((alignement&0xF0000&0x40000)==0x40000)
     decalageX=(getWidth()/2)-(largeurImage/2);
    else if((alignement&0xF0000&0x80000)==0x80000)
     decalageX=getWidth()-largeurImage;
    else
     decalageX=0;
  }
  
  /**
   * Centers at natural size regardless of alignement.
   */
  public void centrerImage()
  {
   int centreX=getWidth()/2;
   int centreY=getHeight()/2;
   decalageX=centreX-(image.getWidth(null)/2);
   decalageY=centreY-(image.getHeight(null)/2);
   largeurImage=image.getWidth();
   hauteurImage=image.getHeight();
  }
  
  /**
   * Fills the panel exactly; the aspect ratio is not kept.
   */
  public void etirerImage()
  {
   decalageX=0;
   decalageY=0;
   largeurImage=getWidth();
   hauteurImage=getHeight();
  }

  public void placerImageOriginale()
  {
   decalageX=0;
   decalageY=0;
   largeurImage=image.getWidth();
   hauteurImage=image.getHeight();
  }

  /**
   * Example: a 200x100 panel and a 400x100 image give zoomX 0.5 and zoomY 1.0. The smaller factor,
   * 0.5, is applied so the whole image fits. The size is then read back from the image setZoom
   * produced and placed by alignement.
   */
  public void ajusterAuConteneur()
  {
   double zoomX=(double)getWidth()/(double)image.getWidth();
   double zoomY=(double)getHeight()/(double)image.getHeight();
   setZoom(Math.min(zoomX,zoomY));
   largeurImage=image.getWidth(null);
   hauteurImage=image.getHeight(null);
   calculerPosition();  
  }
  
  /**
   * The larger factor makes the image cover the panel; the overflowing side is clipped, and the
   * position follows alignement.
   */
  public void ajusterRemplissage()
  {
   double zoomX=(double)getWidth()/(double)image.getWidth();
   double zoomY=(double)getHeight()/(double)image.getHeight();
   setZoom(Math.max(zoomX,zoomY));
   largeurImage=image.getWidth(null);
   hauteurImage=image.getHeight(null);
   calculerPosition();  
  }

  /**
   * Same factor as the smaller of the two ratios, but the result is always centered instead of
   * aligned.
   */
  public void ajusterProportionnel()
  {
   double zoom=0;
   if ((double) getWidth() / (double) image.getWidth() < (double) getHeight() / (double) image.getHeight())
    zoom=(double) getWidth() / (double) image.getWidth();
   else
    zoom=(double) getHeight() / (double) image.getHeight();
   setZoom(zoom);
   int centreX=getWidth()/2;
   int centreY=getHeight()/2;
   decalageX=centreX-(image.getWidth()/2);
   decalageY=centreY-(image.getHeight()/2);
   largeurImage=image.getWidth();
   hauteurImage=image.getHeight();
  }
  
  /**
   * Larger factor, like ajusterRemplissage, but always centered.
   */
  public void ajusterCouverture()
  {
   double zoomX=(double)getWidth()/(double)image.getWidth();
   double zoomY=(double)getHeight()/(double)image.getHeight();
   setZoom(Math.max(zoomX,zoomY));
   int centreX=getWidth()/2;
   int centreY=getHeight()/2;
   decalageX=centreX-(image.getWidth()/2);
   decalageY=centreY-(image.getHeight()/2);
   largeurImage=image.getWidth();
   hauteurImage=image.getHeight();
  }  

  /**
   * Replaces the held image, so each fitting call scales the result of the previous one rather
   * than the image given to setImage. A zero-sized panel gives a zero factor.
   */
  private void setZoom(double echelle)
  {
   image=ImageTransform.scaleImage(echelle, image);
  }
  
  public void aucunAjustement()
  {
  }

  /**
   * Each of these five replaces the held image with what the named ImageTransform method returns.
   * None of them recomputes layout or repaints.
   */
  public void pivoterDroite()
  {
   image=ImageTransform.flipHorizontal(image);
  }

  public void pivoterGauche()
  {
   image=ImageTransform.flipVertical(image);
  }

  public void retournerHorizontal()
  {
   image=ImageTransform.rotate180(image);
  }

  public void retournerVertical()
  {
   image=ImageTransform.makeCornerTransparent(image);
  }

  public void appliquerRotation180()
  {
   image=ImageTransform.makeMagentaTransparent(image);
  }
  
  /**
   * Picks the state image. A disabled parent forces state 3, state 1 on a focused parent becomes
   * 4, and a move to 4 while in state 2 is ignored. A state beyond the array shows images[0]
   * without updating this.etat. Example: with three images and a focused, enabled parent, etat 1
   * becomes 4, which is more than 3, so images[0] is shown. Nothing happens when no images were
   * set.
   */
  public void setEtat(int etat,JComponent composantParent)
  {
    if(images!=null)
    {
     // etat 3 : composant desactive, etat 4 : composant ayant le focus
     if(!composantParent.isEnabled())
        etat=3;
     
     if(etat==1)
     {
        if(composantParent.isFocusOwner())
           etat=4;
     }
     if(!(etat==4 && this.etat==2))
     {
      if(etat<=images.length)
      {
        this.etat=etat;
        image=images[etat-1];
      }
      else
      {
        image=images[0];
      }
      repaint();
     }
    }
  }

  
  /**
   * A null or empty array is stored but leaves the current image in place.
   */
  public void setImages(BufferedImage[] images)
  {
    this.images=images;
    if(this.images!=null && this.images.length>0)
    {
      image=this.images[0];
      repaint();
    }
  }
  
  public void setMosaique(boolean mosaique)
  {
    this.mosaique=mosaique;
  }
  
  /**
   * Static accessors give other code in the package read access to the image and mode.
   */
  static BufferedImage getImage(ImagePanel pThis)
  {
    return pThis.image;
  }
  
  static int getMode(ImagePanel pThis)
  {
    return pThis.mode;
  }
  
  // noms employés par les champs
  public void appliquerEtat(int etat, JComponent composantParent) { setEtat(etat, composantParent); }
  public void appliquerEtatBouton(int etat, JComponent composantParent) { setEtat(etat, composantParent); }
  public void definirImageFond(BufferedImage image) { setImage(image); }
  public void definirImagesFond(BufferedImage[] images) { setImages(images); }
  public void majImageFond() { repaint(); }
  public void definirTroisImages(boolean troisImages) { }
}

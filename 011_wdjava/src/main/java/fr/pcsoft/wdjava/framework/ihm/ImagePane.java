/*
 * Paints an image as the background of a layered pane, in one of two ways. When display masks and
 * slices are both set, paintComponent draws a nine-slice frame: the corners keep the border sizes
 * and the edges and centre are stretched or tiled. Otherwise it draws the single image at the
 * offset and size worked out by applyFitMode and the fit helpers, or a gradient when there is no
 * image. The fit helpers rewrite the shared offset and size fields, and some replace m_image with
 * a scaled copy, so they must run before the repaint. An optional overlay is always drawn last at
 * the bottom-right corner.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.image.ImageUtils;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.TexturePaint;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;
import javax.swing.JLayeredPane;

public class ImagePane extends JLayeredPane
{
   /**
    * Top-left position where paintComponent draws the single image. It is set by computeOffsets or
    * directly by the centring and anchoring helpers, and it is negative when a centred image is
    * larger than the pane.
    */
   private int               m_iOffsetX     = 0;
   private int               m_iOffsetY     = 0;
   /**
    * Drawn width and height of the single image. The image is scaled to these sizes at draw time,
    * so stretchToFill can fill the pane without changing m_image.
    */
   private int               m_iImageWidth  = 0;
   private int               m_iImageHeight = 0;
   /**
    * Image painted in single-image mode. scaleImage, the flips and updateState replace it, so the
    * image first passed to setImage is not kept.
    */
   private BufferedImage     m_image        = null;
   /** Mode de redimensionnement de l'image courante. */
   private int               m_iFitMode     = 'N';
   /**
    * 1-based index of the state image last chosen by updateState; it starts on the first image.
    */
   private int               etatCourant    = 1;
   /**
    * Holds either the nine slices that setImage splits from m_image, indexed 0 top-left to 8
    * bottom-right row by row, or the per-state images given to setImages; paintComponent and
    * updateState both read it.
    */
   private BufferedImage [] imagesCoins    = null;
   /** Largeur de la bande centrale répétée en mode tuile. */
   private int               tileWidth      = 16;
   /**
    * When true and the fit mode is not 77, the left and right ends of the image are drawn
    * unchanged and its central band of tileWidth pixels is repeated between them.
    */
   private boolean           tileModeOn     = false;
   /**
    * Alignment bit flags read by computeOffsets: 0x10000 centres and 0x20000 bottom-aligns
    * vertically, 0x40000 centres and 0x80000 right-aligns horizontally; with none of them set the
    * image sits at the top left.
    */
   private int               m_iAlignement  = 0;
   /** Tableau de propriétés d'affichage des images*/
   private int [] masques = null;
   /**
    * Border sizes in pixels: corner slices are drawn at exactly these sizes and the edges fill the
    * space between them.
    */
   private int               m_iBordGauche  = 0;
   private int               m_iBordDroit   = 0;
   private int               m_iBordHaut    = 0;
   private int               m_iBordBas     = 0;
   /**
    * When set and there is no image, paints a vertical gradient from white down to the background
    * colour.
    */
   private boolean           m_ci4GradientBackground = false;
   /**
    * Drawn unscaled at the bottom-right corner, over everything else.
    */
   private Image overlayImage =  null;

   /**
    * Transparent by default so the parent shows through wherever nothing is painted.
    */
   public ImagePane()
   {
      setOpaque(false);
      addComponentListener(new ResizeListener(this));
   }

   /**
    * If masks are already set, the image is split into nine slices with the current borders, so
    * setAffichageImage and setBorders must be called first for the frame to match. A null image
    * leaves any earlier slices in place.
    */
   public void setImage(BufferedImage image)
   {
      this.m_image = image;
      if (this.masques != null && this.m_image != null)
      {
         this.imagesCoins = ImageUtils.splitNineSlice(this.m_image,m_iBordGauche,m_iBordDroit,m_iBordHaut,m_iBordBas);
      }
   }

   public BufferedImage getImage()
   {
      return this.m_image;
   }

   /**
    * Computes the offsets and drawn size for the given mode and repaints; it does nothing while no
    * image is set. The ratios come from getWidth and getHeight at call time, so the pane should
    * already have its final size.
    */
   public void applyFitMode(int fitMode)
   {
      if (this.m_image != null)
      {
         switch (fitMode)
         {
            // Modes 5 and 7 scale the image and then place it by the alignment flags; modes 72 and
            // 8 scale it and then centre it whatever the flags say.
            case 5:
               this.fitInside();
               break;
            case 7:
               this.coverArea();
               break;
            case 72:
               this.fitCenter();
               break;
            case 8:
               this.coverCenter();
               break;
            case 67:
               // centrer l'image
               this.centerImage();
               break;
            case 69:
               // étirer l'image à la taille du champ
               this.stretchToFill();
               break;
            case 77:
               // image calée en haut à gauche
               this.placeTopLeft();
               break;
            case 78:
               // taille d'image
               this.useImageSize();
               break;
            default:
               // mode inconnu : image d'origine
               this.m_iFitMode = 78;
               this.useImageSize();
               break;
         }
         // The repaint is only queued, so paintComponent runs later with the fields just computed.
         this.repaint();
         this.m_iFitMode = fitMode;
      } // if (this.m_image !=null)
   } // public void applyFitMode(int)

   public void setAlignment(int alignment)
   {
      this.m_iAlignement = alignment;
   }

   /**
    * Works from m_iImageWidth and m_iImageHeight, so callers set those first. Example: a pane 100
    * high with a 40-pixel image gives 50 - 20 = 30 when centred and 60 when bottom-aligned. An
    * image larger than the pane gets a negative offset and is cropped.
    */
   public void computeOffsets()
   {
      // gestion de l'alignement
      // alignement vertical
      if ((m_iAlignement & 0xf0000 & 0x10000) == 0x10000)
      {
         // aligner au centre verticalement
         int h2 = this.getHeight() / 2;
         // The two halves are truncated separately: a pane of 101 and an image of 41 give 50 - 20
         // = 30.
         int h2img = this.m_iImageHeight / 2;
         this.m_iOffsetY = h2 - h2img;
      }
      else if ((m_iAlignement & 0xf0000 & 0x20000) == 0x20000)
      {
         // aligner au bas
         this.m_iOffsetY = this.getHeight() - this.m_iImageHeight;
      }
      else
      {
         // aligner en haut : c'est l'alignement en Top par défaut
         this.m_iOffsetY = 0;
      }

      // alignement horizontal
      if ((m_iAlignement & 0xf0000 & 0x40000) == 0x40000)
      {
         // aligner au centre horizontalement
         int w2 = this.getWidth() / 2;
         int w2img = this.m_iImageWidth / 2;
         this.m_iOffsetX = w2 - w2img;
      }
      else if ((m_iAlignement & 0xf0000 & 0x80000) == 0x80000)
      {
         // aligner à droite
         this.m_iOffsetX = this.getWidth() - this.m_iImageWidth;
      }
      else
      {
         // aligner en Left : c'est l'alignement en left par défaut
         this.m_iOffsetX = 0;
      }
   }
   
   /** Ensemble des propriétés d'affichage images
    * Masque des zones à afficher
    * @param masques
    */
   public void setAffichageImage(int[] masques)
   {
      // paintComponent reads this array on every paint, but the slices it applies to are only
      // split on the next setImage call.
      this.masques = masques;
   }
   
   /**
    * Only stores the sizes. Slices already split keep the old borders until setImage runs again,
    * while paintComponent uses the new sizes at once.
    */
   public void setBorders(int gauche, int droite, int haut, int bas)
   {
      this.m_iBordDroit = droite;
      this.m_iBordGauche = gauche;
      this.m_iBordBas = bas;
      this.m_iBordHaut = haut;
   }

   /**
    * Uses nine-slice drawing when both masks and slices exist, otherwise single-image or gradient
    * drawing, and then draws the overlay.
    */
   public void paintComponent(Graphics g)
   {
      super.paintComponent(g);
      if (this.masques != null && this.imagesCoins != null)
      {
         // on utilise la technique du nine-slice pour afficher l'image.
         try {
            // Slices are drawn in reading order. Each edge tests its stretch bit before its tile
            // bit, so a slice with both flags set is stretched.
            Graphics2D g2d = (Graphics2D)g;
            // on dessine le coin haut gauche
            if (this.imagesCoins[0] != null && (this.masques[0] & 0x01) == 1)
               g2d.drawImage(this.imagesCoins[0], 0, 0, this.m_iBordGauche, this.m_iBordHaut, null);
            // on dessine le bord sup
            if (this.imagesCoins[1] != null && (this.masques[1] & 0x02) == 2)
               g2d.drawImage(this.imagesCoins[1], m_iBordGauche,0, getWidth()-(m_iBordGauche+m_iBordDroit), m_iBordHaut, null);
            else if (this.imagesCoins[1] != null && (this.masques[1] & 0x04) == 4) {
               // montage répété
               TexturePaint paint = new TexturePaint(this.imagesCoins[1], new Rectangle(m_iBordGauche,0, this.imagesCoins[1].getWidth(null),this.imagesCoins[1].getHeight(null)));
               // The texture rectangle is anchored at the band's own origin, so the first tile
               // starts flush against the left corner.
               g2d.setPaint(paint);
               // Example: width 100 with left and right borders of 10 fills x from 10 to 90, 80
               // pixels wide, at the top border height.
               g2d.fillRect(m_iBordGauche, 0, getWidth()-(m_iBordGauche+m_iBordDroit), m_iBordHaut);
            }
            // on dessine le coin haut droit
            if (this.imagesCoins[2] != null && (this.masques[2] & 0x01) == 1)
               g2d.drawImage(this.imagesCoins[2], this.getWidth()-this.m_iBordDroit, 0, this.m_iBordDroit, this.m_iBordHaut, null);
            // on dessine le bord Gauche
            if (this.imagesCoins[3] != null && (this.masques[3] & 0x02) == 2)
               g2d.drawImage(this.imagesCoins[3], 0,m_iBordHaut, this.m_iBordGauche, getHeight()-(m_iBordHaut+m_iBordBas), null);
            else if (this.imagesCoins[3] != null && (this.masques[3] & 0x04) == 4) {
               // montage répété
               TexturePaint paint = new TexturePaint(this.imagesCoins[3], new Rectangle(0,m_iBordHaut, this.imagesCoins[3].getWidth(null),this.imagesCoins[3].getHeight(null)));
               g2d.setPaint(paint);
               g2d.fillRect(0, m_iBordHaut,m_iBordGauche, getHeight()-(m_iBordHaut+m_iBordBas));
            }
            // on dessine le fond
            if (this.imagesCoins[4] != null && (this.masques[4] & 0x02) == 2)
               g2d.drawImage(this.imagesCoins[4], m_iBordGauche,m_iBordHaut, getWidth()-(m_iBordGauche+m_iBordDroit), getHeight()-(m_iBordHaut+m_iBordBas), null);
            else if (this.imagesCoins[4] != null && (this.masques[4] & 0x04) == 4) {
               // montage répété
               TexturePaint paint = new TexturePaint(this.imagesCoins[4], new Rectangle(m_iBordGauche,m_iBordHaut, this.imagesCoins[4].getWidth(null),this.imagesCoins[4].getHeight(null)));
               g2d.setPaint(paint);
               g2d.fillRect(m_iBordGauche, m_iBordHaut, getWidth()-(m_iBordGauche+m_iBordDroit), getHeight()-(m_iBordHaut+m_iBordBas));
            }         
            // on dessine le bord Droit
            if (this.imagesCoins[5] != null && (this.masques[5] & 0x02) == 2)
               g2d.drawImage(this.imagesCoins[5], this.getWidth()-m_iBordDroit,m_iBordHaut, m_iBordDroit, getHeight()-(m_iBordHaut+m_iBordBas), null);
            else if (this.imagesCoins[5] != null && (this.masques[5] & 0x04) == 4) {
               // montage répété
               TexturePaint paint = new TexturePaint(this.imagesCoins[5], new Rectangle(this.getWidth()-m_iBordDroit,m_iBordHaut, this.imagesCoins[5].getWidth(null),this.imagesCoins[5].getHeight(null)));
               g2d.setPaint(paint);
               g2d.fillRect(this.getWidth()-m_iBordDroit, m_iBordHaut, m_iBordDroit, getHeight()-(m_iBordHaut+m_iBordBas));
            }
            //on dessine le coin bas gauche
            if (this.imagesCoins[6] != null && (this.masques[6] & 0x01) == 1)
               g2d.drawImage(this.imagesCoins[6], 0, this.getHeight()-this.m_iBordBas, this.m_iBordGauche, this.m_iBordBas, null);
            // on dessine le bord inf
            if (this.imagesCoins[7] != null && (this.masques[7] & 0x02) == 2)
               g2d.drawImage(this.imagesCoins[7], m_iBordGauche,this.getHeight()-this.m_iBordBas, getWidth()-(m_iBordGauche+m_iBordDroit), m_iBordBas, null);
            else if (this.imagesCoins[7] != null && (this.masques[7] & 0x04) == 4) {
               // montage répété
               TexturePaint paint = new TexturePaint(this.imagesCoins[7], new Rectangle(m_iBordGauche,this.getHeight()-this.m_iBordBas, this.imagesCoins[7].getWidth(null),this.imagesCoins[7].getHeight(null)));
               g2d.setPaint(paint);
               g2d.fillRect(m_iBordGauche, this.getHeight()-this.m_iBordBas, getWidth()-(m_iBordGauche+m_iBordDroit), m_iBordBas);
            }
            // on dessine le coin bas droit
            if (this.imagesCoins[8] != null && (this.masques[8] & 0x01) == 1)
               g2d.drawImage(this.imagesCoins[8], this.getWidth()-this.m_iBordDroit, this.getHeight()-this.m_iBordBas, this.m_iBordDroit, this.m_iBordBas, null);
         }
         catch (ArrayIndexOutOfBoundsException ex) {//on l'ignore
         }
      // Masks or slices with fewer than nine entries raise an index error that stops slice drawing
      // without a message, and the overlay is still drawn. It is drawn here because the return
      // below skips the overlay code at the end of the method.
      if(overlayImage!=null)
          g.drawImage(this.overlayImage, this.getWidth()-this.overlayImage.getWidth(null), this.getHeight()-this.overlayImage.getHeight(null), null);
      return;
      } else {
          if (this.m_image != null) {
             // Any mode other than 77 draws one image, either with its centre band tiled or scaled
             // to the drawn size.
             if (this.m_iFitMode != 77) {
                if (this.tileModeOn) {
                   // Width kept at each end. Example: an image 40 wide with tileWidth 16 gives 12,
                   // so pixels 0-11 form the left end, pixels 28-39 go to getWidth() - 12, and
                   // pixels 12-27 repeat between them. getSubimage needs an image at least
                   // tileWidth wide.
                   int offsetTile = (this.m_image.getWidth() - this.tileWidth) / 2;
            
                   Graphics2D g2d = (Graphics2D) g;
                   // Création de la texture + affichage du fond...
                   TexturePaint paint = new TexturePaint(this.m_image.getSubimage(offsetTile, 0, this.tileWidth, this.m_image.getHeight()), new Rectangle(0, 0, this.tileWidth, this.m_image.getHeight(null)));
                   g2d.setPaint(paint);
                   // The repeated band covers x from offsetTile to getWidth() - offsetTile, at the
                   // image height.
                   g2d.fillRect(offsetTile, this.m_iOffsetY, getWidth() - 2 * offsetTile, this.m_image.getHeight());
                   // on dessine les extrémités non modifiables
                   // début d'image
                   g.drawImage(this.m_image.getSubimage(0, 0, offsetTile, this.m_image.getHeight()), m_iOffsetX, m_iOffsetY, offsetTile, m_iImageHeight, null);
                   // fin d'image
                   g.drawImage(this.m_image.getSubimage(offsetTile + this.tileWidth, 0, offsetTile, this.m_image.getHeight()), this.getWidth() - offsetTile, m_iOffsetY, offsetTile, m_iImageHeight, null);
                } else {
                   g.drawImage(this.m_image, m_iOffsetX, m_iOffsetY, m_iImageWidth, m_iImageHeight, null);
                }
             } else if (this.m_iFitMode == 77) {
                // image répétée en mosaïque
                Graphics2D g2d = (Graphics2D) g;
                // The whole image repeats from the offset that placeTopLeft sets, covering the
                // pane in a mosaic.
                g2d.setPaint(new TexturePaint(this.m_image, new Rectangle(m_iOffsetX, m_iOffsetY, this.m_image.getWidth(null), this.m_image.getHeight(null))));
                g2d.fillRect(m_iOffsetX, m_iOffsetY, getWidth(), getHeight());
             }
            } else {
             // pas d'image sélectionnée
             if (this.m_ci4GradientBackground) {
                Color bgcolor = this.getBackground();
                // A transparent pane paints no background of its own, so the system control colour
                // is used as the gradient's end colour.
                if (!this.isOpaque()) {
                   bgcolor = SystemColor.control;
                }
                Graphics2D g2d = (Graphics2D) g;
                // The white stop sits 15 percent of the height above the top, so the top row is
                // already slightly tinted. Example: a height of 100 puts white at y = -15 and the
                // background colour at y = 100.
                g2d.setPaint(new GradientPaint(0, -(this.getHeight() * 15.0f / 100), Color.white, 0, this.getHeight(),
                      bgcolor, false));
                g2d.fillRect(0, 0, this.getWidth(), this.getHeight());
             }
          }
      }
      
      // on affiche l'image calée en bas à droite et non passible de redimensionnement
      if(overlayImage!=null)
          g.drawImage(this.overlayImage, this.getWidth()-this.overlayImage.getWidth(null), this.getHeight()-this.overlayImage.getHeight(null), null);
   }

   /**
    * Keeps the original size and places the image by the alignment flags.
    */
   public void useImageSize()
   {
      // taille d'origine de l'image
      this.m_iImageWidth = this.m_image.getWidth();
      this.m_iImageHeight = this.m_image.getHeight();
      computeOffsets();
   }

   /**
    * Centres the image at its original size whatever the alignment flags say. Example: a pane 200
    * wide and an image 50 wide give an x offset of 100 - 25 = 75.
    */
   public void centerImage()
   {
      // Offset to center the image
      int x = this.getWidth() / 2;
      int y = this.getHeight() / 2;
      this.m_iOffsetX = x - this.m_image.getWidth(null) / 2;
      this.m_iOffsetY = y - this.m_image.getHeight(null) / 2;
      this.m_iImageWidth = this.m_image.getWidth();
      this.m_iImageHeight = this.m_image.getHeight();
   }

   /**
    * m_image stays unchanged; the stretch happens when paintComponent draws it at the pane size.
    */
   public void stretchToFill()
   {
      // Image stretched and anchored to the top left corner
      this.m_iOffsetX = 0;
      this.m_iOffsetY = 0;
      this.m_iImageWidth = this.getWidth();
      this.m_iImageHeight = this.getHeight();
   }

   public void placeTopLeft()
   {
      // Image anchored to the top left corner
      this.m_iOffsetX = 0;
      this.m_iOffsetY = 0;
      this.m_iImageWidth = this.m_image.getWidth();
      this.m_iImageHeight = this.m_image.getHeight();
   }

   /**
    * Example: a 200x100 pane and a 400x100 image give ratios 0.5 and 1.0; the smaller, 0.5, yields
    * 200x50, which computeOffsets then aligns. m_image is replaced by the scaled copy, so a second
    * call starts from the image already fitted.
    */
   public void fitInside()
   {
      // Image scaled with the smallest ratio to fit within the area
      double scaleX = (double) (this.getWidth()) / this.m_image.getWidth();
      double scaleY = (double) (this.getHeight()) / this.m_image.getHeight();
      double imageScale = Math.min(scaleX, scaleY);
      this.scaleImage(imageScale);
      this.m_iImageWidth = this.m_image.getWidth(null);
      this.m_iImageHeight = this.m_image.getHeight(null);
      computeOffsets();
   }

   /**
    * With the larger ratio, the same example keeps 400x100: the height fills the pane, the width
    * overflows, and the alignment flags decide which part shows.
    */
   public void coverArea()
   {
      // Image scaled with the biggest ratio to cover the area
      double scaleX = (double) (this.getWidth()) / this.m_image.getWidth();
      double scaleY = (double) (this.getHeight()) / this.m_image.getHeight();
      double imageScale = Math.max(scaleX, scaleY);
      this.scaleImage(imageScale);
      this.m_iImageWidth = this.m_image.getWidth(null);
      this.m_iImageHeight = this.m_image.getHeight(null);
      computeOffsets();
   }

   /**
    * Chooses the smaller ratio as fitInside does, but always centres the result instead of
    * applying the alignment flags.
    */
   public void fitCenter()
   {
      double imageScale;
      if ((double) (this.getWidth()) / this.m_image.getWidth() < (double) (this.getHeight()) / this.m_image.getHeight()) {
         imageScale = (double) (this.getWidth()) / this.m_image.getWidth();
      } else {
         imageScale = (double) (this.getHeight()) / this.m_image.getHeight();
      }
      this.scaleImage(imageScale);

      int x = this.getWidth() / 2;
      int y = this.getHeight() / 2;
      this.m_iOffsetX = x - this.m_image.getWidth() / 2;
      this.m_iOffsetY = y - this.m_image.getHeight() / 2;
      this.m_iImageWidth = this.m_image.getWidth();
      this.m_iImageHeight = this.m_image.getHeight();
   }

   /**
    * With the larger ratio the image overflows on one axis, and centring gives a negative offset
    * there so equal parts are cropped on each side. Example: a 200x100 pane and a 100x100 image
    * scale by 2.0 to 200x200, giving a y offset of 50 - 100 = -50.
    */
   public void coverCenter()
   {
      // Image scaled with the biggest ratio to cover the area, then centered
      double scaleX = (double) (this.getWidth()) / this.m_image.getWidth();
      double scaleY = (double) (this.getHeight()) / this.m_image.getHeight();
      double imageScale = Math.max(scaleX, scaleY);
      this.scaleImage(imageScale);

      int x = this.getWidth() / 2;
      int y = this.getHeight() / 2;
      this.m_iOffsetX = x - this.m_image.getWidth() / 2;
      this.m_iOffsetY = y - this.m_image.getHeight() / 2;
      this.m_iImageWidth = this.m_image.getWidth();
      this.m_iImageHeight = this.m_image.getHeight();
   }

   /*
    * Scale the image
    * @param scale Ratio used to scale the image
    */
   private void scaleImage(double scale)
   {
      // Replaces the stored image, as the flips below also do, so successive transformations build
      // on each other.
      this.m_image = ImageUtils.scaleAffine(scale, this.m_image);
   }

   public void doNothing()
   {
   }

   public void flipHorizontal()
   {
      this.m_image = ImageUtils.flipHorizontal(this.m_image);
   }

   public void flipVertical()
   {
      this.m_image = ImageUtils.flipVertical(this.m_image);
   }

   public void rotateClockwise()
   {
      this.m_image = ImageUtils.rotate180(this.m_image);
   }

   public void rotateCounterClockwise()
   {
      this.m_image = ImageUtils.removeBackground(this.m_image);
   }

   public void mirror()
   {
      this.m_image = ImageUtils.makeTransparent(this.m_image);
   }

   /**
    * Picks a state image from imagesCoins by 1-based index: a disabled input gives 3, state 1
    * while the input owns the focus gives 4, and any other state is used as passed. A request for
    * 4 while the current state is 2 is ignored. An index past the end falls back to the first
    * image without changing etatCourant. It does nothing when no images are set, and it does not
    * repaint.
    */
   public void updateState(int state, JComponent inputComponent)
   {
      // gérer l'etat de l'image en fonction de l'état du champ
      if (this.imagesCoins != null) {
         int newState = state;
         if (!inputComponent.isEnabled()) {
            newState = 3;
         } else if (state == 1 && inputComponent.isFocusOwner()) {
            newState = 4;
         }
         if (newState == 4 && etatCourant == 2) {
            return;
         }
         if (newState <= this.imagesCoins.length) {
            this.etatCourant = newState;
            this.m_image = this.imagesCoins[newState - 1];
         } else {
            this.m_image = this.imagesCoins[0];
         }
      }
   }

   /**
    * Installs the per-state images and shows the first one; a null or empty array only replaces
    * the field and keeps the current image.
    */
   public void setImages(BufferedImage [] c)
   {
      this.imagesCoins = c;
      if (this.imagesCoins != null && this.imagesCoins.length > 0) {
         this.m_image = this.imagesCoins[0];
         this.repaint();
      }
   }

   /** Active la répétition de la bande centrale de l'image. */
   public void setTileModeOn(boolean tileModeOn)
   {
      this.tileModeOn = tileModeOn;
   }
   public void setGradientBackground(boolean gradientBackground)
   {
      this.m_ci4GradientBackground = gradientBackground;
   }
   /**
    * A BufferedImage overlay goes through ImageUtils.makeTransparent before it is stored; other
    * Image types and null are stored as given.
    */
   public void setOverlay(Image overlay)
   {
      if(overlay!=null && overlay instanceof BufferedImage)
      {
         overlay = ImageUtils.makeTransparent((BufferedImage)overlay);
      }
      
      this.overlayImage = overlay;
   }

   /**
    * Package-level read access to the current image and fit mode for other classes in this
    * package.
    */
   static BufferedImage getImageOf(ImagePane pane)
   {
      return pane.m_image;
   }

   static int getFitModeOf(ImagePane pane)
   {
      return pane.m_iFitMode;
   }
}

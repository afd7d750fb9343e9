/*
 * Draws one image into a page box given as left, top, right and bottom, after optional cropping or
 * grayscale conversion. The setters only store settings, except setGrayscale, which converts the
 * stored image at once; draw then reads them all. draw follows one of three paths. With clipping
 * on, the image is drawn at its printed size, cut back to the context edges. Otherwise, the image
 * is optionally cropped, then stretched or fitted into the box according to scale.
 */
package fr.pcsoft.wdjava.print.draw;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.image.RasterFormatException;

import fr.pcsoft.wdjava.ui.flags.ImageConverter;

/**
 * Impression d'image
 */
class ImageItem implements DrawCommand {
   private int left		     = 0;
   private int top			 = 0;
   private int right		 = 0;
   private int bottom		 = 0;
   private BufferedImage image;
   private int scale		  = 0;
   private boolean clipEnabled = false;
   /**
    * Crop bounds in 72-per-inch units, measured from the image's top-left corner. They are used
    * only while clipping is off.
    */
   private int[] cropRect = null;


   @Override
   public boolean isPageLocal() {
      return true;
   }


   @Override
   public boolean isAlwaysDrawn() {
      return false;
   }


   public ImageItem(int _left, int _top, int _right, int _bottom) {
      left = _left;
      right = _right;
      top = _top;
      bottom = _bottom;
   }


   public void draw(Graphics2D _g, PrintContext _context) {
      if (_g != null) {
         // Cropping works on this local copy, so the stored image stays whole for later draws.
         BufferedImage imageDraw = image;
         // Scale values of 1 or less, or 999 or more, are replaced by 100 in the field itself. Any
         // later draw therefore sees 100.
         if (clipEnabled) {
            // On doit clipper l'image avant de l'afficher...
            if (scale <= 1 || scale >= 999) {
               // On va spécifier une échelle de 100
               scale = 100;
            }
            // Clipping demandé : on va dessiner notre image partiellement
            // Calcul de la taille de l'image en pixel : équivalence
            // du DPI
            double dpi = image.getWidth() * 72d / (double) _context.getResolution();
            double dpu = image.getHeight() * 72d / (double) _context.getResolution();
            // Pixels are turned into 72-per-inch units and then scaled by a percentage. A
            // 600-pixel width at resolution 300 gives 144, and scale 150 gives 216.
            double imgWidth = dpi * ((double) this.scale / 100d);
            double imgHeight = dpu * ((double) this.scale / 100d);
            double contextWidth = (double) _context.getWidth();
            double contextHeigth = (double) _context.getHeight();
            // If the box runs past the context's right edge, its width is cut to end there. For
            // example, left 500, width 216 and context width 600 give 100. The whole image is
            // drawn into the shortened box.
            if (((double) left + imgWidth) > contextWidth) {
               // On clip l'image en largeur
               imgWidth = contextWidth - (double) left;
            }
            if (((double) top + imgHeight) > contextHeigth) {
               imgHeight = contextHeigth - (double) top;
            }
            _g.drawImage(imageDraw, left, top, (int) imgWidth, (int) imgHeight, null);
            // Returning here skips the cropping and the box fitting below.
            return;
         } else if (cropRect != null) {
            try {
               double dpi = (double) _context.getResolution();
               // Crop values are converted from 72-per-inch units to pixels. At 300 dpi, a crop of
               // (36, 72, 108, 144) gives origin (150, 300) and size 300 by 300.
               int x1 = (int) ((double) cropRect[0] * dpi / 72D);
               int y1 = (int) ((double) cropRect[1] * dpi / 72D);
               int x2 = (int) ((double) Math.abs(cropRect[2] - cropRect[0]) * dpi / 72D);
               int y2 = (int) ((double) Math.abs(cropRect[3] - cropRect[1]) * dpi / 72D);
               // Width and height are cut so the crop ends at the image's right and bottom edges.
               if (x1 + x2 > imageDraw.getWidth()) {
                  x2 = imageDraw.getWidth() - x1;
               }
               if (y1 + y2 > imageDraw.getHeight()) {
                  y2 = imageDraw.getHeight() - y1;
               }
               // If getSubimage rejects the bounds with a RasterFormatException, the empty catch
               // keeps the uncropped image.
               imageDraw = imageDraw.getSubimage(x1, y1, x2, y2);
            } catch(RasterFormatException e){
            }
         }
         
         // variable utilisée pour le redimensionnement
         int versLeft = Math.abs(right - left) + 1;
         // Box bounds are inclusive and may be given in either order. Left 10 and right 109 give a
         // width of 100.
         int versTop = Math.abs(bottom - top) + 1;

         // These ratios are how much each side must be multiplied by to fill the box.
         double ratioW = (double) versLeft / (double) imageDraw.getWidth();
         double ratioH = (double) versTop / (double) imageDraw.getHeight();

         // Any scale other than 0 or 999 stretches the image to the full box, ignoring its
         // proportions.
         switch(scale) {
            default:
            // image standard non remise à l'echelle
            _g.drawImage(imageDraw, left, top, versLeft, versTop, null);
            break;
            // The smaller ratio is used for both sides, and the result is centred in the box. A
            // 200 by 100 box and a 400 by 100 image give ratios 0.5 and 1.0, so 0.5 is used.
            case 999:
            {
            // determiner la plus petite image acceptable capable de s'afficher
            BufferedImage imageTmp = ImageConverter.scale(Math.min(ratioW, ratioH), imageDraw);
            // ramener l'image au centre de la zone d'affichage pour 
            // un affichage central
            int xOrigine = (versLeft / 2) - imageTmp.getWidth() / 2;
            int yOrigine = (versTop / 2) - imageTmp.getHeight() / 2;
            // correction en cas de dépassement
            if ((xOrigine + imageTmp.getWidth()) > _context.getWidth() && (yOrigine + imageTmp.getHeight()) > _context.getHeight()) {
               // The origin goes back to the box corner only when both the right end and the
               // bottom end pass the context size.
               xOrigine = 0;
               yOrigine = 0;
            }
            // draw
            _g.drawImage(imageTmp, left + xOrigine, top + yOrigine, imageTmp.getWidth(), imageTmp.getHeight(), null);
            }
            break;
            // The image is fitted the same way as scale 999, but placed at the box's top-left
            // corner.
            case 0:
            {
            // determiner la plus petite image acceptable capable de s'afficher
            BufferedImage imageTmp = ImageConverter.scale(Math.min(ratioW, ratioH), imageDraw);
            // draw
            _g.drawImage(imageTmp, left, top, imageTmp.getWidth(), imageTmp.getHeight(), null);
            }
            break;
         }
      }
   }


   public void setImage(BufferedImage _icon) {
      image = _icon;
   }


   public void setScale(int _scale) {
      scale = _scale;
   }


   public void setClipEnabled(boolean _b) {
      clipEnabled = _b;
   }


   /**
    * The crop takes effect only while clipping is off.
    */
   public void setCropRect(int _left, int _top, int _right, int _bottom) {
      cropRect = new int[] { _left, _top, _right, _bottom };
   }


   /**
    * The image is converted immediately, so this must be called after setImage. A later setImage
    * replaces the gray image.
    */
   public void setGrayscale(boolean _grayscale) {
      if (_grayscale) {
         image = ImageConverter.toGrayscale(image);
      }
   }
}

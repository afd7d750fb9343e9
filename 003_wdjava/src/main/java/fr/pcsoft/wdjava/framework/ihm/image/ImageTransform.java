/*
 * Static helpers that each return an altered copy of a BufferedImage, or null when the input is
 * null. makeMagentaTransparent and makeCornerTransparent draw the source onto a new ARGB image and
 * then swap one exact colour for a fully transparent pixel. flipHorizontal, flipVertical and
 * rotate180 mirror the image with an AffineTransformOp. scaleImage resizes the image by one factor
 * on both axes. No method changes the image it is given.
 */
package fr.pcsoft.wdjava.framework.ihm.image;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;

public class ImageTransform {
   public static int mode;

   public static BufferedImage makeMagentaTransparent(BufferedImage image) {
      int flag = mode;
      if (image == null) {
         return null;
      } else {
         // Type 2 is BufferedImage.TYPE_INT_ARGB, so the copy has an alpha channel. Drawing the
         // source at 0,0 converts any source type, so getRGB compares packed ARGB ints. A zero
         // width or height makes this constructor throw.
         BufferedImage result = new BufferedImage(image.getWidth(), image.getHeight(), 2);
         Graphics2D graphics = result.createGraphics();
         graphics.drawImage(image, 0, 0, null);
         Color magenta = new Color(255, 0, 255);
         // Opaque magenta packs to 0xFFFF00FF, and the test is exact, so near-magenta shades and
         // partly transparent magenta pixels are kept.
         int magentaRgb = magenta.getRGB();
         Color transparent = new Color(255, 255, 255, 0);
         // White with alpha 0 packs to 0x00FFFFFF; the zero alpha is what makes the pixel
         // invisible.
         int transparentRgb = transparent.getRGB();

         for(int y = 0; y < image.getHeight(); ++y) {
            for(int x = 0; x < image.getWidth(); ++x) {
               if (result.getRGB(x, y) == magentaRgb) {
                  result.setRGB(x, y, transparentRgb);
               }

               if (flag != 0) {
                  break;
               }
            }

            if (flag != 0) {
               break;
            }
         }

         return result;
      }
   }

   public static BufferedImage makeCornerTransparent(BufferedImage image) {
      int flag = mode;
      if (image == null) {
         return null;
      } else {
         BufferedImage result = new BufferedImage(image.getWidth(), image.getHeight(), 2);
         Graphics2D graphics = result.createGraphics();
         graphics.drawImage(image, 0, 0, null);
         // the top-left pixel gives the colour to clear
         int cornerRgb = result.getRGB(0, 0);
         Color transparent = new Color(255, 255, 255, 0);
         int transparentRgb = transparent.getRGB();

         for(int y = 0; y < image.getHeight(); ++y) {
            for(int x = 0; x < image.getWidth(); ++x) {
               // The match includes alpha, and the corner pixel always matches itself, so pixel
               // (0,0) is always cleared.
               if (result.getRGB(x, y) == cornerRgb) {
                  result.setRGB(x, y, transparentRgb);
               }

               if (flag != 0) {
                  break;
               }
            }

            if (flag != 0) {
               break;
            }
         }

         return result;
      }
   }

   public static BufferedImage flipHorizontal(BufferedImage image) {
      if (image == null) {
         return null;
      } else {
         // The translate is applied to a point before the scale, so x maps to width - x. With
         // width 100, x=10 lands at 90 and the image stays in positive coordinates.
         AffineTransform transform = AffineTransform.getScaleInstance((double)-1.0F, (double)1.0F);
         transform.translate((double)(-image.getWidth()), (double)0.0F);
         // Interpolation 1 is TYPE_NEAREST_NEIGHBOR, so pixels are moved without blending; a null
         // destination lets filter create a compatible image.
         AffineTransformOp op = new AffineTransformOp(transform, 1);
         image = op.filter(image, null);
         return image;
      }
   }

   public static BufferedImage flipVertical(BufferedImage image) {
      if (image == null) {
         return null;
      } else {
         // Same scheme on the y axis: y maps to height - y, so the top row ends up at the bottom.
         AffineTransform transform = AffineTransform.getScaleInstance((double)1.0F, (double)-1.0F);
         transform.translate((double)0.0F, (double)(-image.getHeight()));
         AffineTransformOp op = new AffineTransformOp(transform, 1);
         image = op.filter(image, null);
         return image;
      }
   }

   public static BufferedImage rotate180(BufferedImage image) {
      if (image == null) {
         return null;
      } else {
         // Both axes are mirrored. In a 100x50 image, point (10,5) goes to (90,45).
         AffineTransform transform = AffineTransform.getScaleInstance((double)-1.0F, (double)-1.0F);
         transform.translate((double)(-image.getWidth()), (double)(-image.getHeight()));
         AffineTransformOp op = new AffineTransformOp(transform, 1);
         image = op.filter(image, null);
         return image;
      }
   }

   public static BufferedImage scaleImage(double factor, BufferedImage image) {
      if (image == null) {
         return null;
      } else {
         AffineTransform transform = new AffineTransform();
         transform.scale(factor, factor);
         // Interpolation 2 is TYPE_BILINEAR, which smooths pixels when the size changes.
         AffineTransformOp op = new AffineTransformOp(transform, 2);
         int type = 2;
         // getType 0 is TYPE_CUSTOM, which the BufferedImage constructor does not accept, so such
         // images fall back to ARGB.
         if (image.getType() != 0) {
            type = image.getType();
         }

         // The target size is truncated toward zero: a 101-pixel width at factor 0.5 gives 50. A
         // factor that rounds a side to 0 makes the constructor throw.
         image = op.filter(image, new BufferedImage((int)((double)image.getWidth() * factor), (int)((double)image.getHeight() * factor), type));
         return image;
      }
   }
}

/*
 * Paints the filled part of a Swing progress bar with a picture instead of the plain colour fill,
 * and uses the standard painting whenever no image is set. The owner sets the image and a fill
 * mode code, and optionally a pixel map with tile offsets. paintDeterminate then computes the
 * filled length and draws in one of four ways: tiled through GraphicsUtil when a pixel map is set,
 * otherwise stretched, repeated as a texture, or drawn at natural size and clipped, depending on
 * the mode.
 */
package fr.pcsoft.wdjava.ui.champs.jauge;

import fr.pcsoft.wdjava.ui.utils.GraphicsUtil;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.TexturePaint;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicProgressBarUI;

public class ImageProgressBarUI extends BasicProgressBarUI
{
   private BufferedImage image;
   /**
    * The default 78 matches neither 69 nor 77, so a fresh UI draws the image at its natural size,
    * clipped to the filled area.
    */
   private int fillMode = 78;
   private int offsetY = 0;
   private int offsetX = 0;
   private int tileHeight = 0;
   private int tileWidth = 0;
   /**
    * When non-null this takes precedence over fillMode: painting goes through
    * GraphicsUtil.drawTiledImage with the offsets and tile size below.
    */
   private int[] pixelMap = null;

   public ImageProgressBarUI()
   {
      super();
   }

   public void setImage(BufferedImage _img, int _mode)
   {
      // The previous image is flushed before being replaced, which releases its cached pixel
      // resources; clearImage only drops the references.
      if (image != null)
      {
         image.flush();
         image = null;
      }
      image = _img;
      fillMode = _mode;
   }

   public void clearImage()
   {
      image = null;
      pixelMap = null;
   }

   public int getFillMode()
   {
      return fillMode;
   }

   public void setPixelMap(int[] _pixMap)
   {
      pixelMap = _pixMap;
   }

   public void setImageOffsets(int _x, int _y, int _w, int _h)
   {
      offsetY = _y;
      offsetX = _x;
      tileHeight = _h;
      tileWidth = _w;
   }

   @Override
   protected void paintDeterminate(Graphics g, JComponent c)
   {
      if (image != null)
      {
         Graphics2D gphx = (Graphics2D) g;
         Insets b = progressBar.getInsets(); // area for border
         int barRectWidth = progressBar.getWidth() - (b.right + b.left);
         int barRectHeight = progressBar.getHeight() - (b.top + b.bottom);

         // amountFull is the filled length in pixels along the bar; for a 200-pixel-wide bar from
         // 0 to 100 at value 25 it is 50.
         int amountFull = getAmountFull(b, barRectWidth, barRectHeight);
         if (amountFull == 0)
         {
            // on ne dessine pas s'il n'y a rien à dessiner.
            return;
         }

         if (progressBar.getOrientation() == SwingConstants.HORIZONTAL)
         {
            int mX = b.left;
            int mY = b.top;

            if (pixelMap != null)
            {
               // Translating to the inset origin lets the tiled drawing and its clip work from
               // (0,0) of the filled area.
               if (mX != 0 || mY != 0)
               {
                  g.translate(mX, mY);
               }
               g.setClip(0, 0, amountFull, barRectHeight);
               GraphicsUtil.drawTiledImage((Graphics2D) g, image, pixelMap, amountFull, barRectHeight, offsetX, offsetY, tileWidth, tileHeight);
            }
            else
            {
               switch (fillMode)
               {
                  // Stretches the whole image over the filled area, so the picture rescales as the
                  // value grows.
                  case 69:
                     gphx.drawImage(image, mX, mY, amountFull, barRectHeight, null);
                     break;
                  case 77:
                     // The texture is anchored at the bar's inset origin, so the repeated pattern
                     // stays fixed while the filled rectangle grows over it.
                     gphx.setPaint(new TexturePaint(image, new Rectangle(mX, mY, image.getWidth(), image.getHeight())));
                     gphx.fillRect(mX, mY, amountFull, barRectHeight);
                     break;
                  default:
                     Shape clip = gphx.getClip();
                     if (clip != null)
                     {
                        Rectangle old = clip.getBounds();
                        Rectangle neww = new Rectangle(mX, mY, amountFull, barRectHeight);
                        // computeIntersection narrows neww in place to its overlap with the
                        // existing clip, so drawing never leaves the area already allowed; the old
                        // clip is restored after drawing.
                        SwingUtilities.computeIntersection(old.x, old.y, old.width, old.height, neww);
                        gphx.setClip(neww);
                     }
                     else
                     {
                        gphx.setClip(mX, mY, amountFull, barRectHeight);
                     }
                     gphx.drawImage(image, mX, mY, image.getWidth(), image.getHeight(), null);
                     gphx.setClip(clip);
                     break;
               }
            }
         }
         else
         { // VERTICAL
            int mX = b.left;
            // The fill grows upward from the bottom: with top inset 0, height 100 and amountFull
            // 30, drawing starts at y 70.
            int mY = b.top + barRectHeight - amountFull;

            if (pixelMap != null)
            {
               if (mX != 0 || mY != 0)
               {
                  g.translate(mX, mY);
               }
               g.setClip(0, 0, barRectWidth, amountFull);
               GraphicsUtil.drawTiledImage((Graphics2D) g, image, pixelMap, barRectWidth, amountFull, offsetX, offsetY, tileWidth, tileHeight);
            }
            else
            {
               switch (fillMode)
               {
                  case 69:
                     gphx.drawImage(image, mX, mY, barRectWidth, amountFull, null);
                     break;
                  case 77:
                     gphx.setPaint(new TexturePaint(image, new Rectangle(mX, mY, image.getWidth(), image.getHeight())));
                     gphx.fillRect(mX, mY, barRectWidth, amountFull);
                     break;
                  default:
                     Shape clip = gphx.getClip();
                     if (clip != null)
                     {
                        Rectangle old = clip.getBounds();
                        Rectangle neww = new Rectangle(mX, mY, barRectWidth, amountFull);
                        SwingUtilities.computeIntersection(old.x, old.y, old.width, old.height, neww);
                        gphx.setClip(neww);
                     }
                     else
                     {
                        gphx.setClip(mX, mY, barRectWidth, amountFull);
                     }
                     gphx.drawImage(image, mX, mY, image.getWidth(), image.getHeight(), null);
                     gphx.setClip(clip);
                     break;
               }
            }
         }
      }
      else
      {
         super.paintDeterminate(g, c);
      }

   }
}

package fr.pcsoft.wdjava.ui.dessin.paint;

import android.graphics.Bitmap;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Class that represents a scanline filler object that is able to fill a surface
 * using a scanline algorithm.
 * 
 */
public class ScanlineFiller
               extends PixelFiller {
   private int[]           tolerance = {
                                     0,
                                     0,
                                     0
                                  };
   private int             w         = 0;
   private int             h         = 0;
   private int[]           pixels    = null;
   private boolean[]       flags;
   private int             fill      = 0x00;
   private int[]           tcol      = {
                                     0,
                                     0,
                                     0
                                  };
   private int             border    = 0xFFFFFFFF;
   private Queue<Span>     ranges;

   /**
    * {@inheritDoc}
    */
   @Override
   public final void fill( final Bitmap image, final int xo, final int yo, final int color, final int borderColor ) {
      // prepare for the following work
      w = image.getWidth();
      h = image.getHeight();
      fill = color;
      border = borderColor;
      pixels = new int[w * h];
      final int offset = 1;
      image.getPixels( pixels, 0, w, offset, offset, w - offset, h - offset );
      flags = new boolean[pixels.length];
      ranges = new LinkedList<Span>();
      tcol[0] = ( pixels[( yo * w ) + xo] >> 16 ) & 0xFF;
      tcol[1] = ( pixels[( yo * w ) + xo] >> 8 ) & 0xFF;
      tcol[2] = ( pixels[( yo * w ) + xo] ) & 0xFF;

      fillSpan( xo, yo );
      while( ranges.size() > 0 ) {
         final Span newSpan = ranges.remove();
         int up = ( ( newSpan.y + 1 ) * w ) + newSpan.left;
         int down = ( ( newSpan.y - 1 ) * w ) + newSpan.left;
         final int oldKi = newSpan.y - 1;
         final int oldKa = newSpan.y + 1;

         for( int i = newSpan.left; i <= newSpan.right; i++ ) {
            if( newSpan.y > 0 ) {
               if( flags[down] == false ) {
                  if( matchesSeed( down ) ) {
                     fillSpan( i, oldKi );
                  }
               }
            }

            if( newSpan.y < ( h - 1 ) ) {
               if( flags[up] == false ) {
                  if( matchesSeed( up ) ) {
                     fillSpan( i, oldKa );
                  }
               }
            }
            up++;
            down++;
         }
      }
      // update image
      image.setPixels( pixels, 0, w, offset, offset, w - offset, h - offset );
   }

   /**
    * Fills the run of matching pixels of the row y around x and queues
    * the filled span so that the rows above and below get processed by "fill()".
    * 
    * @param x
    *           the x starting location
    * @param y
    *           the y starting location
    */
   protected void fillSpan( final int x, final int y ) {
      // traverse left
      int i = x;
      int idx = ( y * w ) + x;
      do {
         pixels[idx] = fill;
         flags[idx] = true;
         idx--;
         i--;
      } while( ( i >= 0 ) && ( flags[idx] == false ) && matchesSeed( idx ) );
      i++;
      final int a = i;

      // traverse right
      i = x;
      idx = ( y * w ) + x;
      do {
         pixels[idx] = fill;
         flags[idx] = true;
         idx++;
         i++;
      } while( ( i < w ) && ( flags[idx] == false ) && matchesSeed( idx ) );
      i--;
      final Span newRange = new Span( a, i, y );
      ranges.offer( newRange );
   }

   /**
    * Tests if the color of the given pixel does match the seed color.
    * 
    * @param pixel
    *           the index of the pixel.
    */
   private final boolean matchesSeed( final int pixel ) {
      final int r, g, b;
      r = ( pixels[pixel] >>> 16 ) & 0xFF;
      g = ( pixels[pixel] >>> 8 ) & 0xFF;
      b = ( pixels[pixel] ) & 0xFF;
      if( ( r < ( tcol[0] - tolerance[0] ) ) || ( r > ( tcol[0] + tolerance[0] ) ) ) {
         return false;
      }
      if( ( g < ( tcol[1] - tolerance[1] ) ) || ( g > ( tcol[1] + tolerance[1] ) ) ) {
         return false;
      }
      if( ( b < ( tcol[2] - tolerance[2] ) ) || ( b > ( tcol[2] + tolerance[2] ) ) ) {
         return false;
      }

      if( border != -1 && pixels[pixel] == border ) {
         return false;
      }
      return true;
   }
}

/*
 * Flood-fills the four-connected area of pixels that exactly match the seed pixel's color,
 * repainting them with the new color; the bitmap must be mutable and the seed inside it, or
 * Bitmap.getPixel and setPixel throw. Seeds are packed into longs and kept in a LongQueue. Each
 * polled seed fills its row to the left and right and queues the matching pixels above and below
 * it. A pixel can therefore be queued several times, and stale entries are skipped when polled.
 */
package fr.pcsoft.wdjava.ui.dessin.paint;

import android.graphics.Bitmap;

import fr.pcsoft.wdjava.core.utils.LongQueue;

/**
 * Class that implements a queue based filler.<br>
 * It is a kind of scanline filler that use a queue to manage the multi-filling spots.
 * 
 */
class QueueFiller extends PixelFiller {

   private QueueFiller() {
   }

   @Override
   public void fill( final Bitmap image, final int x, final int y, final int newColor, final int borderColor ) {
      final int oldColor = image.getPixel( x, y );
      // Without this return the loop would never end, because repainted pixels would still match
      // oldColor and keep being queued.
      if( oldColor == newColor ) {
         return;
      }
      final int width = image.getWidth();
      final int height = image.getHeight();

      final LongQueue queue = new LongQueue( 1000 );
      // x goes in the high 32 bits and y in the low 32, so (3, 5) becomes 0x0000000300000005.
      long a = ( (long) x << 32 ) | ( y & 0xffffffffL );
      queue.add( a );

      while( queue.size() > 0 ) {
         a = queue.poll();

         final int n_x = (int) ( a >> 32 );
         final int n_y = (int) ( a & 0xffffffffL );
         if( image.getPixel( n_x, n_y ) != oldColor ) {
            // This pixel has already processed with a bigger spot.
            continue;
         }

         int i = n_x;
         int j = n_y;
         // The right walk starts one past the seed, because the left walk has already painted the
         // seed.
         int k = n_x + 1;
         int l = n_y;

         // Parcourt le pixel de gauche.

         while( i >= 0 && image.getPixel( i, j ) == oldColor ) {
            image.setPixel( i, j, newColor );

            if( j > 0 && image.getPixel( i, j - 1 ) == oldColor ) {
               a = ( (long) i << 32 ) | ( ( j - 1 ) & 0xffffffffL );
               queue.add( a );
            }
            if( j < height - 1 && image.getPixel( i, j + 1 ) == oldColor ) {
               a = ( (long) i << 32 ) | ( ( j + 1 ) & 0xffffffffL );
               queue.add( a );
            }

            i--;
         }

         while( k < width && image.getPixel( k, l ) == oldColor ) {
            image.setPixel( k, l, newColor );

            if( l > 0 && image.getPixel( k, l - 1 ) == oldColor ) {
               a = ( (long) k << 32 ) | ( ( l - 1 ) & 0xffffffffL );
               queue.add( a );
            }
            if( l < height - 1 && image.getPixel( k, l + 1 ) == oldColor ) {
               a = ( (long) k << 32 ) | ( ( l + 1 ) & 0xffffffffL );
               queue.add( a );
            }

            k++;
         }

      }
   }

}

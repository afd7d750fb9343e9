package fr.pcsoft.wdjava.ui.dessin.paint;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import fr.pcsoft.wdjava.core.application.ApplicationManager;
import fr.pcsoft.wdjava.core.resources.messages.MessageBundle;
import fr.pcsoft.wdjava.file.WDFileUtils;
import fr.pcsoft.wdjava.ui.UIException;
import fr.pcsoft.wdjava.ui.color.ColorSource;
import fr.pcsoft.wdjava.ui.image.BitmapLoader;
import fr.pcsoft.wdjava.ui.image.LoadOptions;

/**
 * Representation of an image (or of its bitmap final datas) that should be used by the Android Framework.
 * 
 */
public class BitmapImage implements Image {

   private Bitmap             bitmap     = null;
   private ColorSource        background = null;

   private static final String[] STRINGS = { xorDecode( xorChars( "" ) ), xorDecode( xorChars( "" ) ),
         xorDecode( xorChars( "" ) ) };

   public BitmapImage( final Bitmap pBitmap ) {
      bitmap = pBitmap;
   }


   /**
    * Loads a new bitmap from a file.<br>
    * 
    * @param nomImage
    *           the name of the file to load the image from
    * @param largeur
    *           the expected width
    * @param hauteur
    *           the expected height
    */
   public static final BitmapImage load( final String nomImage, final int largeur, final int hauteur ) {
      final LoadOptions options = new LoadOptions();
      options.setMutable( true );
      if( largeur > 0 && hauteur > 0 ) {
         options.setSize( largeur, hauteur, true );
      }
      Bitmap bitmap = BitmapLoader.decodeBitmap( nomImage, options, ApplicationManager.getInstance().getContext() );
      if( bitmap != null ) {
         return new BitmapImage( bitmap );
      }
      return null;
   }

   /**
    * Decodes an image from a buffer of bytes to a bitmap.<br>
    * 
    * @param inputStream
    *           the buffer of bytes containing the data to decode
    * @param largeur
    *           the expected width
    * @param hauteur
    *           the expected height
    */
   public static final BitmapImage decode( final byte[] inputStream, final int largeur, final int hauteur ) {
      final LoadOptions options = new LoadOptions();
      options.setMutable( true );
      if( largeur > 0 && hauteur > 0 ) {
         options.setSize( largeur, hauteur, true );
      }
      Bitmap bitmap = BitmapLoader.decodeByteArray( inputStream, options );
      if( bitmap != null ) {
         return new BitmapImage( bitmap );
      }
      return null;
   }

   /**
    * Returns a new draw target.<br>
    * A draw target is a special way to handle the draw task onto a biomap surface
    * 
    * @return a new drawable image.
    */
   public PaintFactory createDrawTarget() {
      return new ShapeRenderer( CanvasTarget.fromBitmap( bitmap ), true );
   }

   @Override
   public int getHeight() {
      return bitmap.getHeight();
   }

   @Override
   public int getWidth() {
      return bitmap.getWidth();
   }

   @Override
   public boolean hasAlpha() {
      return bitmap != null ? bitmap.hasAlpha() : false;
   }

   @Override
   public final Object getNative() {
      return bitmap;
   }

   @Override
   public void recycle() {
      if( bitmap != null ) {
         bitmap.recycle();
         bitmap = null;
      }
   }

   private int toPixels( final int dipvalue ) {
      return (int) ( dipvalue * ( bitmap.getDensity() / 160f ) );
   }

   /**
    * Returns a new subset of the image.
    * 
    * @param left
    *           The position into the original image to start the crop the new image from.
    * @param top
    *           The position into the original image to start the crop the new image from.
    * @param width
    *           The expected width of the new image.
    * @param height
    *           The expected height of the new image.
    * @return the new image or null if the expected dimensions are equal of lower than zero.
    */
   @Override
   public Image crop( final int left, final int top, final int width, final int height ) {
      final int l = toPixels( left );
      final int t = toPixels( top );
      final int w = toPixels( width );
      final int h = toPixels( height );
      final int cw = Math.min( w, bitmap.getWidth() - l );
      final int ch = Math.min( h, bitmap.getHeight() - t );
      if( cw > 0 && ch > 0 ) {
         return new BitmapImage( Bitmap.createBitmap( bitmap, l, t, cw, ch ) );
      }
      return null;
   }

   @Override
   public boolean save( final String fname, final int largeur, final int hauteur, final String format )
         throws UIException {
      if( bitmap == null ) {
         throw new UIException( MessageBundle.format( STRINGS[2], fname ) );
      }
      boolean ok = false;
      OutputStream fos = null;
      String nomFichier = fname != null ? fname : "";
      try {
         if( nomFichier.indexOf( '.' ) == -1 ) {
            nomFichier += "" + format;
         }
         final File file = WDFileUtils.getFile( nomFichier );
         fos = new FileOutputStream( file );
         if( format.equals( STRINGS[0] ) ) {
            ok = compressJpeg( fos, largeur, hauteur );
         }
         else {
            ok = compressPng( fos, hauteur );
         }
         if( ok ) {
            BitmapLoader.getCache().invalidate( file.getPath(), 1, 0 );
         }
      }
      catch( final FileNotFoundException e ) {
         throw new UIException( MessageBundle.format( STRINGS[1], nomFichier ), e.getMessage() );
      }
      finally {
         if( fos != null ) {
            try {
               fos.close();
            }
            catch( final IOException e ) {
               // Nothing to do here in case of error ...
            }
         }

         if( ok == false ) {
            try {
               ( new File( nomFichier ) ).delete();
            }
            catch( final Exception e ) {
               // Nothing to do here in case of error ...
            }
         }
      }
      return ok;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public byte[] encode( final int largeur, final int hauteur, final String format ) throws UIException {
      if( bitmap == null ) {
         throw new UIException( MessageBundle.format( STRINGS[2], "" ) );
      }
      OutputStream fos = null;
      try {
         fos = new ByteArrayOutputStream();
         if( format.equals( STRINGS[0] ) ) {
            if( compressJpeg( fos, largeur, hauteur ) ) {
               return ( (ByteArrayOutputStream) fos ).toByteArray();
            }
         }
         else {
            if( compressPng( fos, hauteur ) ) {
               return ( (ByteArrayOutputStream) fos ).toByteArray();
            }
         }
      }
      finally {
         if( fos != null ) {
            try {
               fos.close();
            }
            catch( final IOException e ) {
               // Nothing to do here in case of error ...
            }
         }
      }
      return null;
   }

   private boolean compressJpeg( final OutputStream fos, final int largeur, final int hauteur ) {
      Bitmap bmp = bitmap;
      final boolean ha = bmp.hasAlpha();
      if( ha ) {
         bmp = Bitmap.createBitmap( bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.RGB_565 );
         bmp.setDensity( bitmap.getDensity() );
         final Canvas canvas = new Canvas( bmp );
         if( background != null ) {
            canvas.drawColor( background.getArgb() );
         }
         canvas.drawBitmap( bitmap, 0, 0, null );
      }
      return bmp.compress( Bitmap.CompressFormat.JPEG, Math.min( 100, Math.max( 0, largeur ) ), fos );
   }

   private boolean compressPng( final OutputStream fos, final int hauteur ) {
      return bitmap.compress( Bitmap.CompressFormat.PNG, 0, fos );
   }

   @Override
   public boolean drawImage( final Image image, final int flag ) {
      return createDrawTarget().drawImage( image, flag );
   }

   @Override
   public boolean drawWithScale( final int flags, final double sy ) {
      return createDrawTarget().drawWithScale( flags, sy );
   }

   @Override
   public boolean drawWithAlpha( final int x, final int y, final int a ) {
      return createDrawTarget().drawWithAlpha( x, y, a );
   }

   /**
    * Defines the color to apply to undefined pixels.
    * By default, there is no color to apply and, if defined, we will still respect the image transparency.
    * 
    * @param colorsource
    *           the expected color to apply.
    */
   @Override
   public void setBackground( final ColorSource colorsource ) {
      background = colorsource;
   }

   // Decoding of the string constants
   private static char[] xorChars( final String s ) {
      final char[] chars = s.toCharArray();
      final int n = chars.length;
      if( n < 2 ) {
         chars[0] ^= 'X';
      }
      return chars;
   }

   private static String xorDecode( final char[] chars ) {
      final int n = chars.length;
      for( int i = 0; i < n; i++ ) {
         chars[i] ^= ( ( i % 5 ) == 0 ? 's'
               : ( ( i % 5 ) == 1 ? '\''
                     : ( ( i % 5 ) == 2 ? '\u0019' : ( ( i % 5 ) == 3 ? '\u007f' : 'X' ) ) ) );
      }
      return ( new String( chars ) ).intern();
   }
}

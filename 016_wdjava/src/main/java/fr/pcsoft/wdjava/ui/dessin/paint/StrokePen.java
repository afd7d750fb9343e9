/*
 * Pen describing a stroke: width, cap, join, miter limit and dash style, plus a DashPathEffect
 * built once in the constructor from the dash style. apply copies all of this onto the renderer's
 * shared Paint. It maps the cap and join enums to Android's values, converts the width through
 * renderer.toPixels, clears any shader left by a brush, and sets the pen's alpha. release drops
 * the path effect, so an apply after it draws undashed lines.
 */
package fr.pcsoft.wdjava.ui.dessin.paint;

import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;

import fr.pcsoft.wdjava.core.debug.DebugLog;

class StrokePen
               extends AlphaPen {
   final ShapeRenderer renderer;

   /**
    * Keeps the field defaults: square caps, miter joins, miter limit 10, continuous line and no
    * path effect.
    */
   public StrokePen(final ShapeRenderer renderer, final double width) {
      super( renderer );
      this.renderer = renderer;
      this.width = width;
   }

   public StrokePen(final ShapeRenderer renderer, final double width, final Point2 cap, final Join join,
                    final float miter, final Visibility style) {
      super( renderer );
      this.renderer = renderer;
      this.width = width;
      capStyle = cap;
      joinStyle = join;
      this.miter = miter;
      dashStyle = style;

      switch( dashStyle ) {
         case DASH_DOT_DOT:
            // Intervals alternate on and off lengths, each passed through renderer.toPixels: a
            // dash of 9, then two dots of 3, with every gap 3.
            pathEffect = new DashPathEffect( new float[] {
                  renderer.toPixels( 9.0 ), renderer.toPixels( 3.0 ), renderer.toPixels( 3.0 ), renderer.toPixels( 3.0 ), renderer.toPixels( 3.0 ),
                  renderer.toPixels( 3.0 )
            }, 0 );
            break;
         case DASH_DOT:
            // One dash of 9 and one dot of 3, separated by gaps of 6.
            pathEffect = new DashPathEffect( new float[] {
                  renderer.toPixels( 9.0 ), renderer.toPixels( 6.0 ), renderer.toPixels( 3.0 ), renderer.toPixels( 6.0 )
            }, 0 );
            break;
         case DASH:
            // Dashes of 18 with gaps of 6.
            pathEffect = new DashPathEffect( new float[] {
                  renderer.toPixels( 18.0 ), renderer.toPixels( 6.0 )
            }, 0 );
            break;
         case DOT:
            // Dots of 3 with gaps of 6.
            pathEffect = new DashPathEffect( new float[] {
                  renderer.toPixels( 3.0 ), renderer.toPixels( 6.0 )
            }, 0 );
            break;
         case __3D:
            pathEffect = new DashPathEffect( new float[] {
                  renderer.toPixels( 3.0 ), renderer.toPixels( 3.0 )
            }, 0 );
            break;
         case CONTINUOUS:
            /* nothing to do */
            break;
         case BLANK:
            break;
         // Unlisted styles are logged and get no path effect, so they are stroked undashed.
         default:
            DebugLog.logError(ERROR_MESSAGE, null);
            break;
      }
   }

   @Override
   public void release() {
      pathEffect = null;
   }

   @Override
   public double getWidth() {
      return width;
   }

   @Override
   public Point2 getPoint() {
      return capStyle;
   }

   @Override
   public Visibility getVisibility() {
      return dashStyle;
   }

   @Override
   public Join getJoin() {
      return joinStyle;
   }

   @Override
   public void apply() {
      // BUTT and ROUND map directly; any other cap, SQUARE included, becomes Paint.Cap.SQUARE.
      switch( capStyle ) {
         case BUTT:
            renderer.paint.setStrokeCap( Paint.Cap.BUTT );
            break;
         case ROUND:
            renderer.paint.setStrokeCap( Paint.Cap.ROUND );
            break;
         default:
            renderer.paint.setStrokeCap( Paint.Cap.SQUARE );
            break;
      }
      // BEVELED and ROUND map directly; every other join falls back to Paint.Join.MITER.
      switch( joinStyle ) {
         case BEVELED:
            renderer.paint.setStrokeJoin( Paint.Join.BEVEL );
            break;
         case ROUND:
            renderer.paint.setStrokeJoin( Paint.Join.ROUND );
            break;
         default:
            renderer.paint.setStrokeJoin( Paint.Join.MITER );
            break;
      }
      double realwidth = width;
      // Pour le cas du trait fin (width <= 1), on force la valeur à 0.
      if( realwidth <= 1.0 ) {
         realwidth = 0;
      }
      renderer.paint.setStrokeWidth( renderer.toPixels( realwidth ) );
      renderer.paint.setStrokeMiter( miter );
      renderer.paint.setPathEffect( pathEffect );
      // Clearing the shader keeps a pattern set by an earlier ShaderBrush from painting this
      // stroke.
      renderer.paint.setShader( null );
      renderer.paint.setAlpha( alpha );
   }

   // Decoding of the string constants
   private static char[] xorChars( final String s ) {
      final char[] chars = s.toCharArray();
      final int n = chars.length;
      if( n < 2 ) {
         chars[0] ^= '#';
      }
      return chars;
   }

   /**
    * XORs each character in place with one of five key characters, picked by index modulo 5, then
    * interns the result.
    */
   private static String xorDecode( final char[] chars ) {
      final int n = chars.length;
      for( int i = 0; i < n; i++ ) {
         chars[i] ^= ( ( i % 5 ) == 0 ? 'd'
               : ( ( i % 5 ) == 1 ? 'k'
                     : ( ( i % 5 ) == 2 ? '\u001c' : ( ( i % 5 ) == 3 ? 'g' : '#' ) ) ) );
      }
      return ( new String( chars ) ).intern();
   }

   protected PathEffect pathEffect    = null;
   protected double     width         = 1;
   protected Point2     capStyle      = Point2.SQUARE;
   protected Visibility dashStyle     = Visibility.CONTINUOUS;
   protected Join       joinStyle     = Join.MITER;
   protected float      miter         = 10f;
   private static final String ERROR_MESSAGE = xorDecode( xorChars( "" ) );
}

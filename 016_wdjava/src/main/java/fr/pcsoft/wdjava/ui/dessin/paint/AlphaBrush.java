/*
 * Base brush holding a ShapeRenderer and an alpha that starts opaque at 255; setAlpha clamps into
 * 0..255, so 300 becomes 255.
 */
package fr.pcsoft.wdjava.ui.dessin.paint;

abstract class AlphaBrush implements PaintShader {
   final ShapeRenderer renderer;

   AlphaBrush(final ShapeRenderer renderer) {
      this.renderer = renderer;
      alpha = 255;
   }

   @Override
   public void setAlpha( final int a ) {
      alpha = Math.min( Math.max( 0, a ), 255 );
   }

   @Override
   public int getAlpha() {
      return alpha;
   }

   protected int alpha;
}

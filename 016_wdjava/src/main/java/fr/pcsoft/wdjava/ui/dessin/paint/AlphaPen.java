/*
 * Base pen holding a ShapeRenderer and an alpha that starts at 255; setAlpha clamps into 0..255,
 * so -4 is stored as 0.
 */
package fr.pcsoft.wdjava.ui.dessin.paint;

abstract class AlphaPen implements Stroke {
   final ShapeRenderer renderer;

   AlphaPen(final ShapeRenderer renderer) {
      this.renderer = renderer;
      alpha = 255;
   }

   @Override
   public void setAlpha( final int a ) {
      alpha = Math.min( Math.max( 0, a ), 255 );
   }

   @Override
   public int getColor() {
      return alpha;
   }

   protected int alpha;
}

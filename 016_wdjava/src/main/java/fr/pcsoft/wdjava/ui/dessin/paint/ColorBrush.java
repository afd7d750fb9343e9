/*
 * Solid-color brush whose apply writes its color and alpha onto the renderer's shared Paint. It
 * also clears any shader, so a pattern left there by an earlier brush does not cover the color.
 */
package fr.pcsoft.wdjava.ui.dessin.paint;

import fr.pcsoft.wdjava.ui.color.ColorUtils;

class ColorBrush
               extends AlphaBrush
               implements ColorPaint {
   final ShapeRenderer renderer;

   public ColorBrush(final ShapeRenderer renderer, final int color) {
      super( renderer );
      this.renderer = renderer;
      this.color = color;
   }

   public ColorBrush(final ShapeRenderer renderer, final int color, final int alpha) {
      super( renderer );
      this.renderer = renderer;
      this.color = color;
      this.alpha = alpha;
   }

   @Override
   public void release() {
   }

   @Override
   public int getColor() {
      return color;
   }

   @Override
   public boolean isOpaque() {
      return ColorUtils.getAlpha( color ) == 0 || alpha == 0;
   }

   @Override
   public void apply() {
      // setAlpha has to follow setColor, because Paint.setColor also replaces the Paint's alpha
      // with the color's own alpha byte.
      renderer.paint.setColor( color );
      renderer.paint.setAlpha( alpha );
      renderer.paint.setShader( null );
   }

   protected int color = 0;
}

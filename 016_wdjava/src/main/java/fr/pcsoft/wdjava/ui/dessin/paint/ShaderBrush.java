/*
 * Pattern brush whose apply installs a BitmapPatternShader and the brush alpha on the renderer's
 * shared Paint. release frees the shader once and nulls it, so any later release does nothing.
 */
package fr.pcsoft.wdjava.ui.dessin.paint;

import fr.pcsoft.wdjava.ui.dessin.shader.BitmapPatternShader;

class ShaderBrush
               extends AlphaBrush {
   final ShapeRenderer renderer;

   public ShaderBrush(final ShapeRenderer renderer, final BitmapPatternShader shader) {
      super( renderer );
      this.renderer = renderer;
      this.shader = shader;
   }

   @Override
   public void release() {
      if( shader != null ) {
         shader.release();
         shader = null;
      }
   }

   @Override
   public boolean isOpaque() {
      return false;
   }

   @Override
   public void apply() {
      renderer.paint.setShader( shader );
      renderer.paint.setAlpha( alpha );
   }

   private BitmapPatternShader shader = null;
}

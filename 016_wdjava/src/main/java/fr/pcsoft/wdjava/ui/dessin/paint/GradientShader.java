/*
 * Two-color linear gradient used as a paint shader. apply() installs it on the renderer's paint
 * together with an alpha kept between 0 and 255, and release() does nothing.
 */
package fr.pcsoft.wdjava.ui.dessin.paint;

import android.graphics.LinearGradient;
import android.graphics.Shader;

class GradientShader extends LinearGradient implements PaintShader {
	private int alpha = 0x000000FF;
	
	final ShapeRenderer renderer;
	
	public GradientShader(final ShapeRenderer pRenderer, float x0, float y0, float x1, float y1, int color0, int color1, Shader.TileMode tile) {
		super( x0,  y0,  x1,  y1,  color0,  color1, tile);
		renderer = pRenderer;
	}
	public void release() {
		
	}
	public void setAlpha(int value) {
		// Clamps into 0..255, so 300 becomes 255 and -5 becomes 0.
		alpha = Math.min(Math.max(0, value),0xFF);
	}
	public int getAlpha() {
		return alpha;
	}
	public void apply() {
		renderer.paint.setShader(this);
		renderer.paint.setAlpha(alpha);
	}
	public boolean isOpaque() {
		return false;
	}
}

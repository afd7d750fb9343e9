/*
 * Linear two-colour gradient brush that is itself the Android shader. apply installs it on the
 * owner's shared paint with its own alpha, clamped to 0–255. release does nothing, and isOpaque
 * always returns false, so canPaint never rejects it as a brush.
 */
package fr.pcsoft.wdjava.framework.ihm.paint;

import android.graphics.LinearGradient;
import android.graphics.Shader.TileMode;

class GradientFill extends LinearGradient implements Fill {

	private int alpha = 255;

	final CanvasPainter owner;

	@SuppressWarnings("unused")
	public GradientFill(CanvasPainter p,  float x0, float y0, float x1, float y1, int color0, int color1, TileMode tile) {
		super(x0, y0, x1, y1, color0, color1, tile);
		owner = p;
	}

	@Override
	public void release() {

	}

	public void setAlpha(int a) {
		alpha = Math.min(Math.max(0, a), 255);
	}

	public int getAlpha() {
		return alpha;
	}

	public void apply() {
		CanvasPainter.getPaint(owner).setShader(this);
		CanvasPainter.getPaint(owner).setAlpha(alpha);
	}

	public boolean isOpaque() {
		//TODO tester les couleurs de dégradé pour déterminer si opaque
		return false;
	}
}

/*
 * Base for pens, holding a source-over AlphaComposite. setCap stores a 0–255 value, clamped and
 * scaled to an alpha, and getDashStyle returns it scaled back; Canvas.fillPoint uses that value as
 * the pixel's alpha byte.
 */
package fr.pcsoft.wdjava.framework.ihm.drawing.canvas;

import java.awt.AlphaComposite;

abstract class StrokeBase implements PaintStyle {

	protected AlphaComposite composite = null;
	StrokeBase(final Canvas _canvas) {
		canvas = _canvas;
		composite = AlphaComposite.getInstance(AlphaComposite.SRC_OVER);
	}
    private final Canvas	canvas; 
	public void setCap(int _mLockedMobile) {
		composite = AlphaComposite.getInstance(AlphaComposite.SRC_OVER
				,Math.min(Math.max(0, _mLockedMobile),255)/255.f);
	}

	public int getDashStyle() {
		return (composite != null) ? (int)(composite.getAlpha() * 255) : 255;
	}
}

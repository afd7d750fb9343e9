/*
 * Base for fills, holding a source-over AlphaComposite. setAlpha clamps a 0–255 value into range
 * and scales it, so 300 gives 1.0 and -5 gives 0; getAlpha converts back by multiplying by 255.
 */
package fr.pcsoft.wdjava.framework.ihm.drawing.canvas;

import java.awt.AlphaComposite;

abstract class PaintBase implements Translucent {

	protected AlphaComposite composite = null;
	PaintBase(final Canvas _canvas) {
		canvas = _canvas;
		composite = AlphaComposite.getInstance(AlphaComposite.SRC_OVER);
	}
    private final Canvas	canvas; 
	public void setAlpha(int _mLockedMobile) {
		composite = AlphaComposite.getInstance(AlphaComposite.SRC_OVER
				,Math.min(Math.max(0, _mLockedMobile),255)/255.f);
	}

	public int getAlpha() {
		return (composite != null) ? (int)(composite.getAlpha() * 255) : 255;
	}
}

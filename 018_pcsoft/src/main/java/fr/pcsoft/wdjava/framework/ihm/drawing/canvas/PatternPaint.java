/*
 * Hatch-pattern fill: apply sets the pattern as the Graphics2D paint with the inherited composite,
 * and reset releases the pattern and drops it. isOpaque always returns false, so hasState never
 * rejects this fill on that ground.
 */
package fr.pcsoft.wdjava.framework.ihm.drawing.canvas;

import fr.pcsoft.wdjava.framework.ihm.fill.HatchPattern;

class PatternPaint extends PaintBase {

	private HatchPattern	paint = null;
	
	public PatternPaint(final Canvas _canvas,HatchPattern _paint) {
		super(_canvas);
		canvas2 = _canvas;
		paint = _paint;
	}
	private final Canvas	canvas2; 
	public void reset() {
		if (paint != null) {
			paint.release();
			paint = null;
		}
	}
	public boolean isOpaque() {
		return false;
	}
	public void apply() {
	    Canvas.graphicsOf(canvas2).setPaint(paint);
	    Canvas.graphicsOf(canvas2).setComposite(composite);
	}

}

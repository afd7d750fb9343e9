/*
 * Pen built on BasicStroke: its reset installs the stroke and the inherited composite on the
 * canvas Graphics2D, while apply discards the stroke. The getters read the width, cap, join and
 * miter limit back from it.
 */
package fr.pcsoft.wdjava.framework.ihm.drawing.canvas;

import fr.pcsoft.wdjava.framework.WDObjet;

import java.awt.BasicStroke;

class StrokeStyle extends StrokeBase {

	private BasicStroke	stroke = null;
	
	/**
	 * Width-only pen; BasicStroke codes 0 and 0 are CAP_BUTT and JOIN_MITER, with BasicStroke's
	 * default miter limit of 10.
	 */
	public StrokeStyle(final Canvas _canvas,float width) {
		super(_canvas);
		canvas4 = _canvas;
		stroke =  new BasicStroke(width, 0, 0);
	}
	
	public void apply() {
		stroke = null;
	}
	
	/**
	 * Maps cap 1 to round, 2 to square and any other value to butt, and join 1 to round, 2 to
	 * bevel and any other value to miter. dash is the on/off length array starting at phase 0, and
	 * null means a solid line. With controlFlag non-zero, butt and round caps become square, and
	 * bevel and miter joins become round.
	 */
	public StrokeStyle(final Canvas _canvas,float width, int cap, int join, float miterlimit, float dash[] ) {
		super(_canvas);
		canvas4 = _canvas;
		int flag = Canvas.controlFlag;
		
		int	capStyle, joinStyle;
		switch (cap) {
		case 1:
			capStyle = BasicStroke.CAP_ROUND;
			if (flag != 0) capStyle = BasicStroke.CAP_SQUARE;
			break;
		case 2:
			capStyle = BasicStroke.CAP_SQUARE;
			break;
		default:
			capStyle = BasicStroke.CAP_BUTT;
			if (flag != 0) capStyle = BasicStroke.CAP_SQUARE;
			break;
		}
		switch (join) {
		case 1:
			joinStyle = BasicStroke.JOIN_ROUND;
			break;
		case 2:
			joinStyle = BasicStroke.JOIN_BEVEL;
			if (flag != 0) joinStyle = BasicStroke.JOIN_ROUND;
			break;
		default:
			joinStyle = BasicStroke.JOIN_MITER;
			if (flag != 0) joinStyle = BasicStroke.JOIN_ROUND;
			break;
		}
		stroke = new BasicStroke(width, capStyle, joinStyle, miterlimit, dash, 0);
		// Once WDObjet.controlCounter is non-zero, each construction sets Canvas.controlFlag to
		// the value read on entry plus one, so 0 becomes 1.
		if (WDObjet.controlCounter != 0) {
			flag++;
			Canvas.controlFlag = flag;
		}
	}

	public float getStrokeWidth() {
		return stroke.getLineWidth();
	}

	public int getCap() {
		return stroke.getEndCap();
	}
	
	public int getJoin() {
		return stroke.getLineJoin();
	}
	
	public float getMiterLimit() {
		return stroke.getMiterLimit();
	}

	public void reset() {
	    Canvas.graphicsOf(canvas4).setStroke(stroke);
	    Canvas.graphicsOf(canvas4).setComposite(composite);
	}
    private final Canvas	canvas4; 
}

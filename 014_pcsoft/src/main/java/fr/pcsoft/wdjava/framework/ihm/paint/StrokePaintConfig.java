/*
 * Stroke settings (width, cap, join, miter limit and optional dash pattern) that apply writes into
 * the painter's Paint before a line is drawn.
 */
package fr.pcsoft.wdjava.framework.ihm.paint;

import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;

class StrokePaintConfig extends AbstractStroke {
	protected float strokeWidth = 1.0f;
	/**
	 * The default 2 maps to a square cap in apply.
	 */
	protected int strokeCap = 2;
	protected int strokeJoin = 0;
	protected float strokeMiter = 10.0f;
	protected PathEffect pathEffect = null;
	final CanvasPainter painter;

	public StrokePaintConfig(final CanvasPainter _canvasDC, float _width) {
		super(_canvasDC);
		painter = _canvasDC;
		strokeWidth = _width;
	}

	/**
	 * Once pathEffect is dropped, later apply calls set no dash effect and lines are drawn solid.
	 */
	public void release() {
		pathEffect = null;
	}

	public StrokePaintConfig(final CanvasPainter _canvasDC,
			float _width,
			int _cap, 
			int _join,
			float _miter,
			float[] _dashes) {
		super(_canvasDC);
		painter = _canvasDC;
		strokeWidth = _width;
		strokeCap = _cap;
		strokeJoin = _join;
		strokeMiter = _miter;
		// A null or empty dash array leaves pathEffect null, so apply clears any dash effect
		// already on the Paint.
		if (_dashes!=null && _dashes.length>0) {
			pathEffect = new DashPathEffect(_dashes,0);
		}
	}

	public float getWidth() {
		return strokeWidth;
	}

	public int getCap() {
		return strokeCap;
	}

	public int getJoin() {
		return strokeJoin;
	}

	public float getMiter() {
		return strokeMiter;
	}
	
	@Override
	public void apply() {
		// Cap codes: 0 is butt, 1 is round, and any other value is square.
		switch (strokeCap) {
		case 0:
			CanvasPainter.getPaint(painter).setStrokeCap(Paint.Cap.BUTT);
			break;
		case 1:
			CanvasPainter.getPaint(painter).setStrokeCap(Paint.Cap.ROUND);
			break;
		default: //case 2
			CanvasPainter.getPaint(painter).setStrokeCap(Paint.Cap.SQUARE);
			break;
		}
		// Join codes: 1 is round, 2 is bevel, and any other value is miter.
		switch (strokeJoin) {
		case 1:
			CanvasPainter.getPaint(painter).setStrokeJoin(Paint.Join.ROUND);
			break;
		case 2:
			CanvasPainter.getPaint(painter).setStrokeJoin(Paint.Join.BEVEL);
			break;
		default: // case 0
			CanvasPainter.getPaint(painter).setStrokeJoin(Paint.Join.MITER);
			break;
		}
		CanvasPainter.getPaint(painter).setStrokeWidth(strokeWidth);
		CanvasPainter.getPaint(painter).setStrokeMiter(strokeMiter);
		CanvasPainter.getPaint(painter).setPathEffect(pathEffect);
		// Clears any shader left on the shared Paint by earlier drawing, so the stroke is painted
		// with its plain color.
		CanvasPainter.getPaint(painter).setShader(null);
		// The alpha comes from the base class.
		CanvasPainter.getPaint(painter).setAlpha(alpha);
	}
}

/*
 * A pen state wrapping a java.awt BasicStroke plus the inherited alpha composite; the constructors
 * build the stroke once, the getters read it back, and apply installs stroke and composite on the
 * canvas's Graphics2D.
 */
package fr.pcsoft.wdjava.framework.ihm.paint.graphics;

import java.awt.BasicStroke;

class BasicStrokeState extends AbstractStrokeState
{
	private BasicStroke	stroke	= null;

	final GraphicsCanvas canvas;

	public BasicStrokeState(GraphicsCanvas pCanvas, float pWidth)
	{
		super(pCanvas);
		canvas = pCanvas;
		// Width-only pens use butt caps and miter joins.
		stroke = new BasicStroke(pWidth, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER);
	}


	public void release()
	{
		stroke = null;
	}


	public BasicStrokeState(GraphicsCanvas pCanvas, float pWidth, int pCapType, int pJoinType, float pMiterLimit, float[] pDash)
	{
		super(pCanvas);
		canvas = pCanvas;
		// An unknown cap type falls back to butt.
		int vCapStyle = BasicStroke.CAP_BUTT;
		switch (pCapType)
		{
			case StrokeState.CAP_ROUND:
				vCapStyle = BasicStroke.CAP_ROUND;
				break;

			case StrokeState.CAP_SQUARE:
				vCapStyle = BasicStroke.CAP_SQUARE;
				break;
		}

		// An unknown join type falls back to miter.
		int vJoinStyle = BasicStroke.JOIN_MITER;
		switch (pJoinType)
		{
			case StrokeState.JOIN_ROUND:
				vJoinStyle = BasicStroke.JOIN_ROUND;
				break;

			case StrokeState.JOIN_BEVEL:
				vJoinStyle = BasicStroke.JOIN_BEVEL;
				break;
		}

		// Dashing starts at phase 0; BasicStroke accepts a null dash array and then draws a solid
		// line.
		stroke = new BasicStroke(pWidth, vCapStyle, vJoinStyle, pMiterLimit, pDash, 0);
	}


	public float getWidth()
	{
		return stroke.getLineWidth();
	}


	public int getCap()
	{
		// BasicStroke numbers its caps 0 butt, 1 round, 2 square, the same values as StrokeState,
		// so the result can be compared with either.
		return stroke.getEndCap();
	}


	public int getJoin()
	{
		// BasicStroke numbers its joins 0 miter, 1 round, 2 bevel, matching the StrokeState
		// values.
		return stroke.getLineJoin();
	}


	public float getMiterLimit()
	{
		return stroke.getMiterLimit();
	}


	public void apply()
	{
		canvas.getGraphics2D().setStroke(stroke);
		canvas.getGraphics2D().setComposite(alphaComposite);
	}
}

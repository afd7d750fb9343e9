/*
 * Draws one straight line between two points with a stored colour, width, dash style and cap
 * style. Any endpoint may be left to the context's current position, which is resolved when draw
 * runs.
 */
package fr.pcsoft.wdjava.print.draw;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;

import fr.pcsoft.wdjava.ui.dessin.bitmap.LineStyle;

/**
 * Ligne
 */
class LineItem implements DrawCommand
{
	public static final int ENABLED = 1;
	public static final int DISABLED = 0;
	private int x1 = 0;

	private int y1 = 0;

	private int x2 = 0;

	private int y2 = 0;

	private Color color = Color.BLACK;

	private float lineWidth = 1.0f;

	private LineStyle lineStyle = LineStyle.CONTINUOUS;
	
	private int capStyle = BasicStroke.CAP_BUTT;

	@Override
	public boolean isPageLocal() {
		return true;
	}

	@Override
	public boolean isAlwaysDrawn() {
		return false;
	}

	public LineItem(int _x1, int _y1, int _x2, int _y2)
	{
		x1 = _x1;
		x2 = _x2;
		y1 = _y1;
		y2 = _y2;
	}

	public void draw(Graphics2D _g, PrintContext _context)
	{
		if (_g != null)
		{
			// A coordinate of Integer.MIN_VALUE takes the context's current position, aligned with
			// alignX or alignY for the line width. The result is written back to the field, so
			// later draws reuse it.
			if (x1 == Integer.MIN_VALUE) {
        x1=_context.alignX(_context.getX(),lineWidth);
			}
			if (x2 == Integer.MIN_VALUE) {
			  x2=_context.alignX(_context.getX(),lineWidth);
			}
			if (y1 == Integer.MIN_VALUE) {
        y1=_context.alignY(_context.getY(),lineWidth);
			}
			if (y2 == Integer.MIN_VALUE) {
        y2=_context.alignY(_context.getY(),lineWidth);
			}
			_g.setColor(color);
			// Each dash array alternates drawn and blank lengths and starts at phase 0. A solid
			// stroke is the default.
			switch (lineStyle) {
				case DOTTED:
					_g.setStroke(new BasicStroke(lineWidth, capStyle, BasicStroke.JOIN_MITER, 1, new float[] { 1.5f, 1.5f }, 0));
					break;
				case DASH:
					_g.setStroke(new BasicStroke(lineWidth, capStyle, BasicStroke.JOIN_MITER, 1, new float[] { 8.5f, 3.0f }, 0));
					break;
				case DOT_AND_DASH:
					_g.setStroke(new BasicStroke(lineWidth, capStyle, BasicStroke.JOIN_MITER, 1, new float[] { 4.0f, 3f, 1.5f, 3f }, 0));
					break;
				default:
					_g.setStroke(new BasicStroke(lineWidth, capStyle, BasicStroke.JOIN_MITER));
					break;
			}
			// Colour and stroke stay set on the shared Graphics2D after the line is drawn.
			_g.drawLine(x1, y1, x2, y2);
		}
	}

	public void setColor(Color _c)
	{
		color = _c;
	}

	public void setLineWidth(float _lineWidth)
	{
		// Negative widths become 0.
		lineWidth = Math.max(_lineWidth, 0f);
	}

	public void setLineStyle(LineStyle _lineStyle)
	{
		lineStyle = _lineStyle;
	}
	
	/**
	 * The value is passed to BasicStroke as its cap, so it should be one of BasicStroke's CAP_
	 * constants.
	 */
	public void setCapStyle(int _style) {
	  capStyle = _style;
	}
}

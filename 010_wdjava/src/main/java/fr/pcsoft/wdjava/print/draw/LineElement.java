/*
 * Draws a straight stroked line between two points, with a chosen color, width, dash pattern and
 * cap. A coordinate equal to Integer.MIN_VALUE is taken from the context's current position at
 * draw time, adjusted through getLineX or getLineY for the line width. The resolved value is
 * stored back into the field, so later draws reuse it instead of reading the position again.
 */
package fr.pcsoft.wdjava.print.draw;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;

import fr.pcsoft.wdjava.ui.dessin.style.LineStyle;

class LineElement implements PrintElement {

	/**
	 * Aliases of the BasicStroke cap constants, for use with setCapStyle.
	 */
	public static final int CAP_ROUND = BasicStroke.CAP_ROUND;
	public static final int CAP_BUTT = BasicStroke.CAP_BUTT;

	private int x1 = 0;
	private int y1 = 0;
	private int x2 = 0;
	private int y2 = 0;
	private Color color = Color.BLACK;
	private float lineWidth = 1.0f;
	private LineStyle lineStyle = LineStyle.CONTINUOUS;
	private int capStyle = CAP_BUTT;

	public LineElement(int p_iX1, int p_iY1, int p_iX2, int p_iY2) {
		x1 = p_iX1;
		x2 = p_iX2;
		y1 = p_iY1;
		y2 = p_iY2;
	}
		
	public void draw(Graphics2D p_oGraphics, PaintContext p_oPaintContext) {
		if ( p_oGraphics==null )
			return;
		  
		// Integer.MIN_VALUE : coordonnée prise à la position courante
		if (x1 == Integer.MIN_VALUE)
		  x1 = p_oPaintContext.getLineX(p_oPaintContext.getCurrentX(), lineWidth);
		if (x2 == Integer.MIN_VALUE)
		  x2 = p_oPaintContext.getLineX(p_oPaintContext.getCurrentX(), lineWidth);
		  
		if (y1 == Integer.MIN_VALUE)
		  y1 = p_oPaintContext.getLineY(p_oPaintContext.getCurrentY(), lineWidth);
		if (y2 == Integer.MIN_VALUE)
		  y2 = p_oPaintContext.getLineY(p_oPaintContext.getCurrentY(), lineWidth);

		p_oGraphics.setColor(color);
		// Dash arrays alternate drawn and skipped lengths, so DASH draws 8.5 and then skips 3. A
		// phase of 0 starts every line at the start of its pattern.
		switch (lineStyle) {
			case DOTTED:
				p_oGraphics.setStroke(new BasicStroke(lineWidth, capStyle, BasicStroke.JOIN_MITER, 1.0f, new float[] { 1.5f, 1.5f }, 0.0f));
				break;
			case DASH:
				p_oGraphics.setStroke(new BasicStroke(lineWidth, capStyle, BasicStroke.JOIN_MITER, 1.0f, new float[] { 8.5f, 3f }, 0.0f));
				break;
			case DOT_AND_DASH:
				p_oGraphics.setStroke(new BasicStroke(lineWidth, capStyle, BasicStroke.JOIN_MITER, 1.0f, new float[] { 4f, 3f, 1.5f, 3f }, 0.0f));
				break;
			case CONTINUOUS:
			default:
				p_oGraphics.setStroke(new BasicStroke(lineWidth, capStyle, BasicStroke.JOIN_MITER));
				break;
		}
				
		p_oGraphics.drawLine(x1, y1, x2, y2);
	}

	public void setColor(Color p_oColor) {
		color = p_oColor;
	}

	public void setLineWidth(float p_fLineWidth) {
		// Negative widths become 0. BasicStroke accepts 0 but throws IllegalArgumentException for
		// a negative width.
		lineWidth = Math.max(p_fLineWidth, 0);
	}

	public void setLineStyle(LineStyle p_iLineStyle) {
		lineStyle = p_iLineStyle;
	}

	/**
	 * @see #CAP_ROUND
	 * @see #CAP_BUTT
	 * @param p_iCapStyle
	 */
	public void setCapStyle(int p_iCapStyle) {
		capStyle = p_iCapStyle;
	}
		
	public boolean isSkippable() {		
		return false;
	}

	public boolean isPrintable() {		
		return true;
	}
}

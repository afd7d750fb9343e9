/*
 * Draws an ellipse bounded by two corners, optionally filled, with the same stroke styles as
 * lines. The fill is painted first, inset by the line width. The outline is then drawn on top in
 * the line color with an opaque SRC_OVER composite. The outline's box comes from the context's
 * getBorderX and getBorderY, so the stroke sits where the context places borders.
 */
package fr.pcsoft.wdjava.print.draw;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;

import fr.pcsoft.wdjava.ui.dessin.style.LineStyle;

class OvalElement implements PrintElement {

	private int y1 = 0;
	private int x1 = 0;
	private int x2 = 0;
	private int y2 = 0;
	private Color color = Color.BLACK;
	private float lineWidth = 1.0f;
	private LineStyle lineStyle = LineStyle.CONTINUOUS;
	private Color fillColor = null;

	public OvalElement(int p_iX1, int p_iY1, int p_iX2, int p_iY2) {
		x1 = p_iX1;
		x2 = p_iX2;
		y1 = p_iY1;
		y2 = p_iY2;
	}

	public void draw(Graphics2D p_oGraphics, PaintContext p_oPaintContext) {
		if ( p_oGraphics==null )
			return;
		p_oGraphics.setColor(color);
		switch (lineStyle) {
			case DOTTED:
				p_oGraphics.setStroke(new BasicStroke(lineWidth, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1.0f, new float[] { 1.5f, 1.5f },0.0f));
				break;
			case DASH:
				p_oGraphics.setStroke(new BasicStroke(lineWidth, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1.0f, new float[] { 8.5f, 3f },0.0f));
				break;
			case DOT_AND_DASH:
				p_oGraphics.setStroke(new BasicStroke(lineWidth, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1.0f, new float[] { 4f, 3f, 1.5f, 3f }, 0.0f));
				break;
			case CONTINUOUS:
			default:
				p_oGraphics.setStroke(new BasicStroke(lineWidth, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER));
				break;
		}

		// Even widths above 1 pull the fill's top-left inset back by one pixel. For example, width
		// 4 insets the left and top by 3 and the right and bottom by 4.
		int iAdjust = 0;
		if (lineWidth > 1.0f && lineWidth % 2f == 0)
			iAdjust = 1;

		if (fillColor != null) {
			// The fill size counts both end coordinates, like the outline below.
			int iX1bis = x1 + (int) lineWidth - iAdjust;
			int iY1bis = y1 + (int) lineWidth - iAdjust;
			int iX2bis = x2 - (int) lineWidth;
			int iY2bis = y2 - (int) lineWidth;
			p_oGraphics.setColor(fillColor);
			p_oGraphics.fillOval(iX1bis, iY1bis, Math.abs(iX2bis - iX1bis) + 1, Math.abs(iY2bis - iY1bis) + 1);
		}
		p_oGraphics.setColor(color);
		// Resets the composite to opaque, so the outline is not blended by any alpha left on the
		// graphics.
		p_oGraphics.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1f));
		  
		int iX1bis = p_oPaintContext.getBorderX(x1, lineWidth, true); 		  
		// The end borders are reduced by one before the +1 in the size below, so the width equals
		// the distance between the adjusted borders.
		int iX2bis = p_oPaintContext.getBorderX(x2, lineWidth, false)-1;
		int iY1bis = p_oPaintContext.getBorderY(y1, lineWidth, true); 
		int iY2bis = p_oPaintContext.getBorderY(y2, lineWidth, false)-1;
		p_oGraphics.drawOval(iX1bis,iY1bis,Math.abs(iX2bis-iX1bis)+1,Math.abs(iY2bis-iY1bis)+1);
	}

	public void setColor(Color p_oColor) {
		color = p_oColor;
	}

	public void setLineWidth(float p_fLineWidth) {
		lineWidth = Math.max(p_fLineWidth, 0);
	}

	public void setLineStyle(LineStyle p_iLineStyle) {
		lineStyle = p_iLineStyle;
	}

	public void setFillColor(Color p_oColor) {
		fillColor = p_oColor;
	}

	public boolean isSkippable() {		
		return false;
	}

	public boolean isPrintable() {		
		return true;
	}
}

/*
 * Draws a rectangle with rounded corners and an optional fill. The fill is painted first, inset by
 * the line width. The outline is then drawn over it at edges placed by the context's adjustX and
 * adjustY. Both use the same arc sizes.
 */
package fr.pcsoft.wdjava.print.draw;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;

import fr.pcsoft.wdjava.ui.dessin.bitmap.LineStyle;

/**
 * Rectangle à bords arrondis.
 */
class RoundRectItem implements DrawCommand {

	private int left = 0;

	private int top = 0;

	private int right = 0;

	private int bottom = 0;

	private Color lineColor = Color.BLACK;

	private Color fillColor = null;

	private float lineWidth = 1.0f;

	private LineStyle lineStyle = LineStyle.CONTINUOUS;
	
	/**
	 * The arc width and height are the corner arc diameters passed to fillRoundRect and
	 * drawRoundRect. A value of 0 gives square corners.
	 */
	private int arcWidth = 0;
	
	private int arcHeight = 0;

	@Override
	public boolean isPageLocal() {
		return true;
	}

	@Override
	public boolean isAlwaysDrawn() {
		return false;
	}

	public RoundRectItem(int _left, int _top, int _right, int _bottom) {
		left = _left;
		right = _right;
		top = _top;
		bottom = _bottom;
	}

	public void draw(Graphics2D _g, PrintContext _context) {
		if (_g != null) {
		  _g.setColor(lineColor);
			switch (lineStyle) {
				case DOTTED:
				  _g.setStroke(new BasicStroke(lineWidth, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1, new float[] { 1.5f, 1.5f }, 0));
					break;
				case DASH:
				  _g.setStroke(new BasicStroke(lineWidth, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1, new float[] { 8.5f, 3.0f }, 0));
					break;
				case DOT_AND_DASH:
				  _g.setStroke(new BasicStroke(lineWidth, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1, new float[] { 4.0f, 3f, 1.5f, 3f }, 0));
					break;
				default:
				  _g.setStroke(new BasicStroke(lineWidth, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER));
					break;
			}
			int emulationY = 0;
			// For even widths above 1, the fill's top-left corner moves out by one pixel. Width 2
			// gives top + 2 - 1 = top + 1.
			if ((lineWidth > 1f) && (lineWidth % 2f) == 0f) {
			  // Décalage d'un pixel pour les épaisseurs paires
			  emulationY = 1;
			}
			if (fillColor != null) {
			  int top2= top+(int)lineWidth-emulationY;
        int left2=left+(int)lineWidth-emulationY;
        int right2=right - (int)lineWidth;
        int bottom2=bottom - (int)lineWidth;
        // On commence par remplir le rectangle à bords arrondis
        _g.setColor(fillColor);
        _g.fillRoundRect(left2,top2,
            Math.abs(right2-left2)+1,
            Math.abs(bottom2-top2)+1,arcWidth,arcHeight);
			}

			_g.setColor(lineColor);
			// The composite is reset to opaque SRC_OVER before the outline is drawn. It is left
			// that way afterwards.
			_g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f));
			int left2=_context.adjustX(left,lineWidth,true);
			// Each far edge is pulled in by 1, and the size below adds 1 back. The outline
			// therefore spans from the adjusted near edge to one pixel short of the adjusted far
			// edge.
			int right2=_context.adjustX(right,lineWidth,false)-1;
			int top2=_context.adjustY(top,lineWidth,true);
			int bottom2=_context.adjustY(bottom,lineWidth,false)-1;
			_g.drawRoundRect(left2,top2,Math.abs(right2-left2)+1,Math.abs(bottom2-top2)+1,arcWidth,arcHeight);
		}
	}

	public void setLineColor(Color _c) {
		lineColor = _c;
	}

	public void setLineWidth(float _lineWidth) {
		// Negative widths become 0, and fractions are kept.
		lineWidth = Math.max(_lineWidth, 0f);
	}

	public void setLineStyle(LineStyle _lineStyle) {
		lineStyle = _lineStyle;
	}
	
	public void setArc(int _arcWidth,int _arcHeight) {
	  arcWidth=_arcWidth;
	  arcHeight=_arcHeight;
	}
	
	public void setFillColor(Color _color){
	  fillColor=_color;
	}
}

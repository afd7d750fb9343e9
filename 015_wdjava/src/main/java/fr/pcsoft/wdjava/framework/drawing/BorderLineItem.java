/*
 * Strokes chosen sides of a rectangle and can shade its interior. The setters store color, stroke
 * width, dash style, side mask and alpha, and paint(Graphics2D) uses them all in one pass. It
 * picks a stroke from the dash style and draws each enabled side at a coordinate adjusted by the
 * shared RenderContext. When alpha is positive it fills the inset interior, then sets the graphics
 * back to the line color and an opaque composite. Readiness is delegated to the context.
 */
package fr.pcsoft.wdjava.framework.drawing;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;

class BorderLineItem extends DrawElement {
	private final RenderContext context;
	private int left = 0;
	private int top = 0;
	private int right = 0;
	private int bottom = 0;
	private java.awt.Color color = Color.BLACK;
	private float lineWidth = 1;
	/**
	 * Values 2, 3 and 4 select dash patterns in paint; any other value, including the default 1,
	 * gives a solid line.
	 */
	private int dashStyle = 1;
	// Bit mask of the sides to draw: 1 left, 2 right, 4 top, 8 bottom
	private int sideFlags = 0x000F;
	/**
	 * 0 means no fill; 1 to 100 is the fill opacity in percent; 101 to 200 fills once and then
	 * lays black at (alpha - 100) percent; paint clamps larger values to 200.
	 */
	private int alpha = 0;

	public BorderLineItem(final RenderContext renderContext, int gauche, int haut,int droite,int bas) {
		this.left = gauche;
		this.right = droite;
		this.top = haut;
		this.bottom = bas;
		this.context = renderContext;
	}

	public void setColor(java.awt.Color color){
		this.color = color;
	}

	public void setLineWidth(float liLineWidth){
		// Rounds to the nearest whole number and clamps negatives to 0, so 2.4 becomes 2 and -3
		// becomes 0; because the width is whole, the lineWidth % 2 test in paint yields 0 or 1.
		this.lineWidth = Math.max(Math.round(liLineWidth) ,0);
	}

	public void setDashStyle(int liDashStyle) {
		this.dashStyle = liDashStyle;
	}

	public void setSideFlags (int liSideFlags) {
		this.sideFlags = liSideFlags;
	}

	public void setAlpha(final int aiAlpha) {
		this.alpha = aiAlpha;
	}

	@Override
	public void paint(Graphics2D liGraph) {
		if (liGraph == null) {
			return;
		}
		liGraph.setColor(this.color);
		switch(dashStyle) {
			case 2:
				// Long dashes: 8.5 units drawn, 3 skipped.
				liGraph.setStroke(new BasicStroke(lineWidth, BasicStroke.CAP_BUTT,  BasicStroke.CAP_BUTT,  1.0f, new float[]{8.5f, 3.0f}, 0));
				break;
			case 3:
				// Dots: 1.5 units drawn, 1.5 skipped.
				liGraph.setStroke(new BasicStroke(lineWidth, BasicStroke.CAP_BUTT,  BasicStroke.CAP_BUTT,  1.0f, new float[]{1.5f, 1.5f}, 0));
				break;
			case 4:
				// Dash-dot: 4 drawn, 3 skipped, 1.5 drawn, 3 skipped.
				liGraph.setStroke(new BasicStroke(lineWidth, BasicStroke.CAP_BUTT,  BasicStroke.CAP_BUTT,  1.0f, new float[]{4, 3, 1.5f,3}, 0));
				break;
			default:
				liGraph.setStroke(new BasicStroke(this.lineWidth, BasicStroke.CAP_BUTT,  BasicStroke.CAP_BUTT));
				break;
		}

		// 1 for odd widths and 0 for even ones, e.g. width 3 gives 1; it moves the start of every
		// side one unit along the line.
		int liOffsetFor45Draw = (int)(lineWidth % 2);

		// top
		if ((this.sideFlags & 4) == 4){
			// The context adjusts the edge coordinate for the stroke width; top and left pass
			// true, bottom and right pass false.
			int liYOffset = context.yOffset(top, lineWidth, true);
			liGraph.drawLine(left + liOffsetFor45Draw, liYOffset, right, liYOffset);
		}

		// bottom
		if ((this.sideFlags & 8) == 8) {
			int liYOffset = context.yOffset(bottom, lineWidth, false);
			liGraph.drawLine(left + liOffsetFor45Draw, liYOffset, right, liYOffset);
		}

		// right
		if ((this.sideFlags & 2) == 2) {
			int liXOffset = context.xOffset(right, lineWidth, false);
			liGraph.drawLine(liXOffset, top + liOffsetFor45Draw, liXOffset, bottom);
		}

		// left
		if ((this.sideFlags & 1) == 1){
			int liXOffset = context.xOffset(left, lineWidth, true);
			liGraph.drawLine(liXOffset, top + liOffsetFor45Draw, liXOffset, bottom);
		}

		if (this.alpha > 0) {
			// The clamp is written back to the field, so the stored alpha is at most 200 after the
			// first paint that fills.
			this.alpha = Math.min (200, this.alpha);

			if (this.alpha <= 100) {
				// Opacity is alpha / 100, e.g. alpha 40 fills at 0.4.
				liGraph.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, ((float) (this.alpha)) / (float) 100.0));
				// The fill is inset by the truncated width on every side, and abs plus one keeps
				// the size positive for inverted coordinates, e.g. left 10, right 50, width 2
				// gives x 12 to 48 and a width of 37.
				int liX1 = left + (int)lineWidth;
				int liY1 = top + (int)lineWidth;
				int liX2 = right- (int)lineWidth;
				int liY2 = bottom- (int)lineWidth;
				liGraph.fillRect(liX1,liY1,Math.abs(liX2-liX1)+1,Math.abs(liY2-liY1)+1);
			} else {
				int liX1 = left + (int)lineWidth;
				int liY1 = top + (int)lineWidth;
				int liX2 = right- (int)lineWidth;
				int liY2 = bottom- (int)lineWidth;
				// The first fill uses the line color with the composite the graphics already has;
				// the black layer then darkens it, e.g. alpha 150 lays black at 0.5.
				liGraph.fillRect(liX1,liY1,Math.abs(liX2-liX1)+1,Math.abs(liY2-liY1)+1);
				liGraph.setColor(Color.black);
				liGraph.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, ((float) (this.alpha - 100)) / (float) 100.0));
				liGraph.fillRect(liX1,liY1,Math.abs(liX2-liX1)+1,Math.abs(liY2-liY1)+1);
			}
		}

		// Resets the color and full opacity so that later elements painted with this graphics are
		// not tinted or translucent.
		liGraph.setColor(this.color);
		liGraph.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) 1.0));
	}

	@Override
	public boolean isReady() {
		return this.context.isReady(this);
	}

	@Override
	public boolean isPaintable() {
		return true;
	}
}

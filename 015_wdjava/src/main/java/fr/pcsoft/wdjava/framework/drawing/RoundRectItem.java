/*
 * Draws a rounded-rectangle outline inside a box, with an optional fill. paint picks a stroke from
 * the dash style. When alpha is positive it fills an inset rounded rectangle, translucent or
 * darkened with black. It then sets the line color and an opaque composite again and strokes the
 * outline at edges adjusted by the shared RenderContext. The corner sizes from setCorners are used
 * by both the fill and the outline.
 */
package fr.pcsoft.wdjava.framework.drawing;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;

class RoundRectItem extends DrawElement {
	private final RenderContext context;
	private int left = 0;
	private int top = 0;
	private int right = 0;
	private int bottom = 0;
	private java.awt.Color color = Color.BLACK;
	private float lineWidth = 1;
	private int dashStyle = 1;
	private int alpha = 0;
	/**
	 * Corner arc width and height passed to fillRoundRect and drawRoundRect; 0 gives square
	 * corners.
	 */
	private int cornerWidth = 0;
	private int cornerHeight = 0;

	public RoundRectItem(final RenderContext renderContext, int gauche, int haut,int droite,int bas) {
		this.left = gauche;
		this.top = haut;
		this.right = droite;
		this.bottom = bas;
		this.context = renderContext;
	}

	public void setColor(java.awt.Color color){
		this.color = color;
	}

	public void setLineWidth(float liLineWidth){
		// Clamps negatives to 0 and keeps fractions, so the even-width test below fails for widths
		// such as 2.5.
		this.lineWidth = Math.max(liLineWidth, 0);
	}

	public void setDashStyle(int liDashStyle) {
		this.dashStyle = liDashStyle;
	}

	public void setCorners (int liCornerWidth, int liCornerHeight) {
		this.cornerWidth = liCornerWidth;
		this.cornerHeight = liCornerHeight;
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
				liGraph.setStroke(new BasicStroke(lineWidth, BasicStroke.CAP_BUTT,  BasicStroke.CAP_BUTT,  1.0f, new float[]{8.5f, 3.0f}, 0));
				break;
			case 3:
				liGraph.setStroke(new BasicStroke(lineWidth, BasicStroke.CAP_BUTT,  BasicStroke.CAP_BUTT,  1.0f, new float[]{1.5f, 1.5f}, 0));
				break;
			case 4:
				liGraph.setStroke(new BasicStroke(lineWidth, BasicStroke.CAP_BUTT,  BasicStroke.CAP_BUTT,  1.0f, new float[]{4, 3, 1.5f,3}, 0));
				break;
			default:
				liGraph.setStroke(new BasicStroke(this.lineWidth, BasicStroke.CAP_BUTT,  BasicStroke.CAP_BUTT));
				break;
		}

		int liOffset = 0;

		// For even widths above 1 the fill starts one unit further up and left, e.g. width 2 gives
		// offset 1.
		if (this.lineWidth > 1 && this.lineWidth % 2 == 0) {
			liOffset = 1;
		}

		if (this.alpha > 0) {
			// The clamp is written back to the field, so the stored alpha is at most 200 after
			// this.
			this.alpha = Math.min (200, this.alpha);

			if (this.alpha <= 100) {
				// The fill is inset by the truncated width, e.g. left 0, right 100, width 2 gives
				// x1 1, x2 98 and a width of 98.
				int liX1 = left + (int)lineWidth - liOffset;
				int liY1 = top + (int)lineWidth - liOffset;
				int liX2 = right- (int)lineWidth;
				int liY2 = bottom- (int)lineWidth;
				liGraph.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, ((float) (this.alpha)) / (float) 100.0));
				liGraph.fillRoundRect(liX1, liY1,Math.abs(liX2-liX1)+1,Math.abs(liY2-liY1)+1, this.cornerWidth, this.cornerHeight);
			} else {
				int liX1 = left + (int)lineWidth - liOffset;
				int liY1 = top + (int)lineWidth - liOffset;
				int liX2 = right- (int)lineWidth;
				int liY2 = bottom- (int)lineWidth;
				liGraph.fillRoundRect(liX1, liY1,Math.abs(liX2-liX1)+1,Math.abs(liY2-liY1)+1, this.cornerWidth, this.cornerHeight);
				liGraph.setColor(Color.black);
				// Black at (alpha - 100) percent darkens the opaque fill, e.g. alpha 175 gives
				// 0.75.
				liGraph.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, ((float) (this.alpha - 100)) / (float) 100.0));
				liGraph.fillRoundRect(liX1, liY1,Math.abs(liX2-liX1)+1,Math.abs(liY2-liY1)+1, this.cornerWidth, this.cornerHeight);
			}
		}

		liGraph.setColor(this.color);
		// Resetting the composite before the outline keeps the border opaque whatever the fill
		// alpha was.
		liGraph.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) 1.0));
		int liOffsetX1 = context.xOffset(left, this.lineWidth, true);
		int liOffsetX2 = context.xOffset(right, this.lineWidth, false) - 1;
		int liOffsetY1 = context.yOffset(top, this.lineWidth, true);
		// The bottom and right edges lose one unit before the plus one in the size, so the outline
		// ends one unit inside the adjusted far edges.
		int liOffsetY2 = context.yOffset(bottom, this.lineWidth, false) - 1;
		liGraph.drawRoundRect(liOffsetX1, liOffsetY1, Math.abs(liOffsetX2 - liOffsetX1) + 1, Math.abs(liOffsetY2 - liOffsetY1) + 1, this.cornerWidth, this.cornerHeight);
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

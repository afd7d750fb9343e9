/*
 * Draws a one-colour rectangular outline over the rectangle fill inherited from StrokeBorder. It
 * keeps its own dash style and forwards it only when it changes.
 */
package fr.pcsoft.wdjava.ui.cadre;

import android.graphics.Canvas;
import android.graphics.Paint;

import fr.pcsoft.wdjava.ui.style.degrade.IWDDegrade;

/**
 * Cadre rectangulaire avec un contour.
 */
public class LineBorder extends StrokeBorder {
	protected int strokeColor = 0;
	private int dashStyle = 1;

	public LineBorder(int lineColor,int fillColor) {
		super(fillColor);
		strokeColor=lineColor;
	}
	public LineBorder(int lineColor,IWDDegrade degrade) {
		super(degrade);
		strokeColor=lineColor;
	}
	
	@Override
	public void drawAt(Canvas canvas, int left, int top, int width, int height) {
		if(strokeColor!=0) {
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(strokeColor);
			paint.setAlpha(alpha);
			final float strokeWidth=paint.getStrokeWidth();
			// The stroke is centred on the edges, so the rectangle is inset by half the stroke
			// width, rounded down at left and top and up at right and bottom: a 3 px stroke gives
			// left+1 and left+width-2.
			canvas.drawRect(left+(int)Math.floor(strokeWidth/2d),top+(int)Math.floor(strokeWidth/2d),left+width-(int)Math.ceil(strokeWidth/2d),top+height-(int)Math.ceil(strokeWidth/2d),paint);
		}
	}
	@Override
	public int getStrokeColor() {
		return strokeColor;
	}

	@Override
	public void setDashStyle(int nDashStyle) {
		if(nDashStyle!=dashStyle) {
			dashStyle=nDashStyle;
			super.setDashStyle(dashStyle);
		}
	}
	@Override
	public int getStyle() {
		return dashStyle;
	}
}

/*
 * Draws a circular frame: a disc centred in the box, then an optional outline, both with the Paint
 * inherited from StrokeBorder. The fill pass runs before the outline pass. isEmpty reports true
 * because the background is not a plain rectangle.
 */
package fr.pcsoft.wdjava.ui.cadre;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import fr.pcsoft.wdjava.ui.style.degrade.IWDDegrade;

public class CircleCadre extends StrokeBorder {
	protected int strokeColor=0;
	private int dashStyle=1;
	
	public CircleCadre(int lineColor, int color) {
		super(color);
		strokeColor=lineColor;
	}
	public CircleCadre(int lineColor, IWDDegrade degrade) {
		super(degrade);
		strokeColor=lineColor;
	}

	@Override
	protected void initPaint() {
		super.initPaint();
		paint.setAntiAlias(true);
	}
	@Override
	public void release() {
		super.release();
	}
	
	@Override
	public Border copy() {
		return (CircleCadre)super.copy();
	}
	
	@Override
	public void drawAt(Canvas canvas, int left, int top, int width, int height, Path rgnPath) {
		// The radius is half the smaller side, so a 100 by 60 box gives a disc of radius 30
		// centred at (left+50, top+30).
		final float 	centreX=left+width/2.0f,
						centreY=top+height/2.0f,
						rayon=Math.min(width/2.0f, height/2.0f);
		boolean bCanDraw=false;
		if(degrade!=null) {
			// Le dégrade est prioritaire sur la couleur d'arrière plan
			paint.setShader(degrade.getShader(width,height));
			bCanDraw=true;
		} else if(color!=0) {
			paint.setShader(null);
			paint.setColor(color);
			paint.setAlpha(alpha);
			bCanDraw=true;
		}
		if(bCanDraw) {
			paint.setStyle(Paint.Style.FILL);
			canvas.drawCircle(centreX, centreY, rayon, paint);
		}
		// A shader overrides the paint colour, so it is cleared before the outline pass sets its
		// stroke colour.
		if(degrade!=null) paint.setShader(null);
		if(rgnPath!=null) {
			rgnPath.addCircle(centreX,centreY, rayon,Path.Direction.CW);
		}
	}
	@Override
	public void drawAt(Canvas canvas, int left, int top,int width, int height) {
		if(strokeColor!=0 && paint.getStrokeWidth()>0) {
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(strokeColor);
			paint.setAlpha(alpha);
		
			// The radius is pulled in by half the stroke width so the outline stays inside the
			// box: a 2 px stroke on a 100 by 60 box draws at radius 29.
			canvas.drawCircle(left+width/2.0f,top+height/2.0f, Math.min(width/2.0f, height/2.0f)-paint.getStrokeWidth()/2.0f,paint);
		}
	}
	@Override
	public int getStrokeColor() {
		return strokeColor;
	}
	@Override
	public boolean isEmpty() {
		return true;
	}
	
	@Override
	public void setDashStyle(int nDashStyle) {
		// Style 1 is the starting value, so only a real change reaches StrokeBorder to rebuild the
		// path effect.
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

/*
 * Draws a frame with rounded corners. When filled is false, the background uses the plain
 * rectangle fill and region from StrokeBorder and only the outline is rounded. When it is true,
 * the fill and the region path are rounded too, which isEmpty reports. One RectF is reused by both
 * draw passes, and each pass recomputes the corner radii.
 */
package fr.pcsoft.wdjava.ui.cadre;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import fr.pcsoft.wdjava.ui.style.degrade.IWDDegrade;

/**
 * Classe utilisée pour créer et dessiner les cadres avec des arrondis.
 */
public class RoundRectCadre extends StrokeBorder {
	protected int strokeColor=0;
	private int cornerX=0, cornerY=0, dashStyle=1;
	private boolean filled;
	private boolean autoRadius = true;
	/**
	 * Reused on every draw to avoid allocation; it is null after release, so the border must not
	 * be drawn after that.
	 */
	private RectF rect = new RectF();
	
	public RoundRectCadre(int lineColor, int fillColor,int radiusX, int radiusY, boolean fill) {
		super(fillColor);
		strokeColor=lineColor;
		cornerX=radiusX;
		cornerY=radiusY;
		filled=fill;
	}
	public RoundRectCadre(int lineColor, IWDDegrade degrade,int radiusX, int radiusY, boolean fill) {
		super(degrade);
		strokeColor=lineColor;
		cornerX=radiusX;
		cornerY=radiusY;
		filled=fill;
	}
	
	@Override
	protected void initPaint() {
		super.initPaint();
		paint.setAntiAlias(true);
	}
	
	@Override
	public void release() {
		super.release();
		rect=null;
	}
	
	@Override
	public Border copy() {
		RoundRectCadre copy=(RoundRectCadre)super.copy();
		// Object.clone copies the reference, so a new RectF stops the copy from overwriting this
		// instance's rectangle.
		copy.rect=rect!=null?new RectF(rect):null;
		return copy;
	}
	
	@Override
	public void drawAt(Canvas canvas, int left, int top, int width, int height, Path rgnPath) {
		if(!filled) {
			super.drawAt(canvas, left, top,width,height,rgnPath);
		} else {
			rect.set(left,top,left+width,top+height);
			int	iRadX=cornerX,
				iRadY=cornerY;
			// Auto radius caps each radius at half the matching side: a radius of 40 on a box 60
			// px wide becomes 30, so opposite corners never overlap.
			if(autoRadius) {
				iRadX=(int)Math.min(cornerX, rect.width()/2.0f);
				iRadY=(int)Math.min(cornerY, rect.height()/2.0f);				
			}
			paint.setAlpha(alpha);
			boolean bCanDraw=false;
			if(degrade!=null) {
				paint.setShader(degrade.getShader(width, height));
				bCanDraw=true;
			} else if(color!=0) {
				paint.setShader(null);
				paint.setColor(color);
				bCanDraw=true;
			}
			if(bCanDraw) {
				paint.setStyle(Paint.Style.FILL);
				canvas.drawRoundRect(rect,iRadX,iRadY,paint);
			}
			if(degrade!=null) paint.setShader(null);
			if(rgnPath!=null) {
				rgnPath.addRoundRect(rect, iRadX, iRadY, Path.Direction.CW);
			}
		}
	}

	@Override
	public void drawAt(Canvas canvas, int left, int top, int width, int height) {
		if(strokeColor!=0) {
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(strokeColor);
			paint.setAlpha(alpha);
			float strokeWidth=paint.getStrokeWidth();
			// The same half-stroke inset as the plain line border keeps the rounded outline inside
			// the box.
			rect.set(left+(int)Math.floor(strokeWidth/2d),top+(int)Math.floor(strokeWidth/2d),left+width-(int)Math.ceil(strokeWidth/2d),top+height-(int)Math.ceil(strokeWidth/2d));
			int	iRadX=cornerX,
				iRadY=cornerY;
			if(autoRadius) {
				iRadX=(int)Math.min(cornerX, rect.width()/2.0f);
				iRadY=(int)Math.min(cornerY, rect.height()/2.0f);				
			}
			canvas.drawRoundRect(rect,iRadX,iRadY,paint);
		}
	}
	
	@Override
	public int getStrokeColor() {
		return strokeColor;
	}
	public final void setAutoRadius(boolean autoRadius) {
		this.autoRadius = autoRadius;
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
	@Override
	public boolean isEmpty() {
		return filled;
	}
}

/*
 * Lets a Border be used wherever Android expects a Drawable: draw hands the drawable's current
 * bounds to the border's drawRectWithPath with no outline path, alpha and colour filter are
 * forwarded to the border, and opacity is reported as translucent.
 */
package fr.pcsoft.wdjava.ui.cadre;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * La classe de gestion d'un Drawable qui va gérer l'affichage d'une Border.<br/>
 */
public class BorderDrawable extends Drawable {
	
	private Border border;
	
	public BorderDrawable(Border p_border) {
		border=p_border;
	}
	public final void release() {
		border=null;
	}
	
	public void draw(Canvas canvas) {		
		Rect bounds = getBounds();	
		border.drawRectWithPath(canvas,bounds,null);	
	}
	
	public void setAlpha(int p_alpha) {
		border.setAlpha(p_alpha);
	}
	
	public void setColorFilter(ColorFilter p_colorFilter) {
		border.setColorFilter(p_colorFilter);
	}
	
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}
}

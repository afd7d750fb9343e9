package fr.pcsoft.wdjava.ui.cadre;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import fr.pcsoft.wdjava.ui.style.degrade.IWDDegrade;

/**
 * Bordure correspondant à une ligne basse.
 */
public class BottomLine extends StrokeBorder {

	// ----------------------------------------------------------------------
	// Membres
	// ----------------------------------------------------------------------
	/**
	 * La couleur de la ligne
	 */
	protected int color = Color.TRANSPARENT;

	// ----------------------------------------------------------------------
	// Constructeur(s)
	// ----------------------------------------------------------------------
	/**
	 * Constructeur
	 * 
	 * @param p_color
	 *            la couleur de la ligne
	 * @param p_width
	 *            la largeur de la ligne
	 */
	public BottomLine(int p_color, int p_width) {
		super(p_width);
		color = p_color;
	}
	// ----------------------------------------------------------------------
	// Constructeur(s)
	// ----------------------------------------------------------------------
	/**
	 * Constructeur
	 *
	 * @param p_color
	 *            la couleur de la ligne
	 * @param p_degrade
	 *            le degrade de la ligne
	 */
	public BottomLine(int p_color, IWDDegrade p_degrade) {
		super(p_degrade );
		color = p_color;
	}
	/*
	 (non-Javadoc)
	 * @see fr.pcsoft.wdjava.ui.cadre.Border#drawAt(android.graphics.Canvas, int, int, int, int)
	 */
	@Override
	public void drawAt(Canvas p_canvas,int p_x,int p_y,int p_w,int p_h) {
		if (color!=Color.TRANSPARENT) {
			paint.setStyle( Paint.Style.STROKE );
			paint.setColor(color);
			paint.setAlpha(alpha);
			// Half the stroke width, rounded up, is taken off the bottom edge so the centred
			// stroke is not clipped; a width of 5 lifts it by 3.
			int y = p_y +p_h - (int) Math.ceil(paint.getStrokeWidth() / 2);
			p_canvas.drawLine(p_x,y,p_x + p_w,y,paint);
		}
	}
	@Override
	public int getStrokeColor() {
		return color;
	}
	/**
	 * Cached style; the parent is only asked to change its dash effect when the value really
	 * changes.
	 */
	private int width =1;
	@Override
	public void setDashStyle(int p_width) {
		if (p_width!=width) {
			width = p_width;
			super.setDashStyle(width);
		}
	}
	@Override
	public int getStyle() {
		return width;
	}
}

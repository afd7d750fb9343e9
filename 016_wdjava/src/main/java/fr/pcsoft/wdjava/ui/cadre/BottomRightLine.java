/*
 * Draws two stroked lines along the bottom and right edges of a box with the inherited paint and
 * alpha, and draws nothing when the colour is transparent.
 */
package fr.pcsoft.wdjava.ui.cadre;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import fr.pcsoft.wdjava.ui.style.degrade.IWDDegrade;

public class BottomRightLine extends LineBorder {

	public BottomRightLine(int p_color, int p_width) {
		super(p_color, p_width);
	}
	public BottomRightLine(int p_color, IWDDegrade p_degrade) {
		super(p_color, p_degrade);
	}

	// ----------------------------------------------------------------------
	// Border
	// ----------------------------------------------------------------------
	@Override
	public void drawAt(Canvas p_canvas,int p_x,int p_y,int p_w,int p_h) {
		if (color!=Color.TRANSPARENT) {
			paint.setStyle( Paint.Style.STROKE );
			paint.setColor(color);
			paint.setAlpha(alpha);
			float width = paint.getStrokeWidth();
			// Each line is inset by half the stroke width, rounded up, so the stroke stays inside
			// the box: with width 3, p_y 0 and p_h 20 the bottom line sits at y 20 - 2 = 18.
			int y = p_y +p_h - (int) Math.ceil(width / 2);
			p_canvas.drawLine(p_x, y, p_x + p_w, y, paint);

			int x = p_x + p_w - (int) Math.ceil(width / 2);
			p_canvas.drawLine(x, p_y, x, p_y + p_h, paint);
		}
	}
}

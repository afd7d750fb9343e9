/*
 * Draws a one-pixel rectangle border in strokeColor and skips it when that color is 0.
 */
package fr.pcsoft.wdjava.framework.ihm.shape;

import android.graphics.Canvas;
import android.graphics.Paint;

public class RectShape extends PaintedShape {
	private static final int DEFAULT_WIDTH = 1;

	public RectShape(int strokeColor, int fillColor) {
		super( strokeColor, fillColor );
		// DEFAULT_WIDTH - (DEFAULT_WIDTH - 1) evaluates to 1 - 0 = 1.
		paint.setStrokeWidth( DEFAULT_WIDTH - ( DEFAULT_WIDTH - 1 ) );
	}

	public void strokeRect( Canvas canvas, int x, int y, int cx, int cy ) {
		// The right and bottom edges sit at x + cx - 1 and y + cy - 1. For a 100-pixel width that
		// spans 0 to 99, inside the bounds.
		if( strokeColor != 0 ) {
			paint.setStyle( Paint.Style.STROKE );
			paint.setColor( strokeColor );
			// On enlève le point de fin
			canvas.drawRect( x, y, ( x + cx ) - DEFAULT_WIDTH, ( y + cy ) - DEFAULT_WIDTH,
					paint );
		}
	}
}

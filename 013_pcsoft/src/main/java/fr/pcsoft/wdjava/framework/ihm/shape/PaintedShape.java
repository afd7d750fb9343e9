/*
 * Base for shapes drawn with one Paint. fillRect fills in the fill color unless it is 0 and
 * appends the rectangle to an optional path, while subclasses supply the border in strokeColor.
 * Every draw sets style and color again, so a fill followed by a stroke can share the Paint.
 */
package fr.pcsoft.wdjava.framework.ihm.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public abstract class PaintedShape extends AbstractShape {
	protected int strokeColor = 0;
	protected Paint paint = null;

	public PaintedShape(int strokeColor, int fillColor) {
		super();
		this.strokeColor = strokeColor;
		color = fillColor;
		paint = new Paint();
	}

	public void release() {
		paint = null;
	}

	public void fillRect(Canvas canvas, int x, int y, int cx, int cy, Path path) {
		int x2 = x + cx;
		int y2 = y + cy;
		if( color != 0 ) {
			paint.setStyle( Paint.Style.FILL );
			paint.setColor( color );
			canvas.drawRect( x, y, x2, y2, paint );
		}
		if( path != null ) {
			path.addRect( x, y, x2, y2, Path.Direction.CW );
		}
	}
}

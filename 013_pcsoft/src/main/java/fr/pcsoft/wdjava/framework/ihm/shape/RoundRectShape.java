/*
 * Paints rectangles with corner radii rx and ry. The four-argument constructor turns on
 * anti-aliasing but leaves rounded false. Its fill is then the plain rectangle from PaintedShape,
 * and only the border is rounded. The five-argument constructor can round the fill as well, but
 * without anti-aliasing.
 */
package fr.pcsoft.wdjava.framework.ihm.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public class RoundRectShape extends PaintedShape {

	private static final int DEFAULT_FLAG = 1;

	private int rx = 0;
	private int ry = 0;
	private RectF rect = null;
	private boolean rounded = false;
	
	public RoundRectShape(int strokeColor, int fillColor, int rx, int ry) {
		super(strokeColor, fillColor);
		this.rx = rx;
		this.ry = ry;
		paint.setAntiAlias(true);
	}
	
	public RoundRectShape(int strokeColor, int fillColor, int rx, int ry, boolean rounded ) {
		super(strokeColor, fillColor);
		this.rx = rx;
		this.ry = ry;
		this.rounded = rounded;
	}

	public void release() {
		super.release();
		rect = null;
	}

	@Override
	public void fillRect(Canvas canvas, int x, int y, int cx, int cy, Path path) {
		if( ! rounded ) {
			super.fillRect(canvas, x, y, cx, cy, path);
		} else {
			// Created on the first rounded fill, reused afterwards, and dropped by release.
			if( rect == null ) {
				rect = new RectF();
			}
			rect.set( x, y, x + cx, y + cy);
			if( color != 0 ) {
				paint.setStyle( Paint.Style.FILL );
				paint.setColor( color );
				canvas.drawRoundRect( rect, rx, ry, paint );
			}
			if( path != null ) {
				path.addRoundRect( rect, rx, ry, Path.Direction.CW );
			}
		}
	}

	public void strokeRect(Canvas canvas, int x, int y, int cx, int cy) {
		if( strokeColor != 0 ) {
			paint.setStyle( Paint.Style.STROKE );
			// DEFAULT_FLAG - 1 gives width 0, which Android draws as a one-pixel hairline at any
			// scale.
			paint.setStrokeWidth( DEFAULT_FLAG - 1 );
			paint.setColor( strokeColor );
			// The box shrinks by one on the right and bottom, so a 100x40 area is stroked over
			// 0..99 by 0..39.
			int x2 = ( x + cx ) - DEFAULT_FLAG;
			int y2 = ( y + cy ) - DEFAULT_FLAG;
			canvas.drawRoundRect( new RectF( x, y, x2, y2 ), rx, ry, paint );
		}
	}
}

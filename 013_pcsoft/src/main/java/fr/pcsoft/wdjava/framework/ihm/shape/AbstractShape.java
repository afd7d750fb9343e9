/*
 * Base for painters that draw, fill or stroke a rectangle covering a whole view, while subclasses
 * supply the rectangle operations. Each view-level method shifts the canvas by the view's scroll
 * offset so the shape covers the visible area instead of scrolling with the content. It then
 * shifts back so that later drawing on the canvas is unaffected. drawRect fills before it strokes,
 * so the border lands on top of the fill. color holds the fill color that subclasses read.
 */
package fr.pcsoft.wdjava.framework.ihm.shape;

import android.graphics.Canvas;
import android.graphics.Path;
import android.view.View;

public abstract class AbstractShape implements Painter {

	protected int	color	= 0;

	public void drawShape( Canvas canvas, View view, Path path ) {
		int scrollX = view.getScrollX();
		int scrollY = view.getScrollY();
		// The OR of the two offsets is zero only when both are zero, and then the pair of
		// translations is skipped.
		if( ( scrollX | scrollY ) == 0 ) {
			drawRect( canvas, 0, 0, view.getWidth(), view.getHeight(), path );
		} else {
			canvas.translate( scrollX, scrollY );
			drawRect( canvas, 0, 0, view.getWidth(), view.getHeight(), path );
			canvas.translate( -scrollX, -scrollY );
		}
	}

	public void strokeShape( Canvas canvas, View view ) {
		int scrollX = view.getScrollX();
		int scrollY = view.getScrollY();
		if( ( scrollX | scrollY ) == 0 ) {
			strokeRect( canvas, 0, 0, view.getWidth(), view.getHeight() );
		} else {
			canvas.translate( scrollX, scrollY );
			strokeRect( canvas, 0, 0, view.getWidth(), view.getHeight() );
			canvas.translate( -scrollX, -scrollY );
		}
	}

	public void fillShape( Canvas canvas, View view, Path path ) {
		int scrollX = view.getScrollX();
		int scrollY = view.getScrollY();
		if( ( scrollX | scrollY ) == 0 ) {
			fillRect( canvas, 0, 0, view.getWidth(), view.getHeight(), path );
		} else {
			canvas.translate( scrollX, scrollY );
			fillRect( canvas, 0, 0, view.getWidth(), view.getHeight(), path );
			canvas.translate( -scrollX, -scrollY );
		}
	}

	public void drawRect( Canvas canvas, int x, int y, int width, int height, Path path ) {
		fillRect( canvas, x, y, width, height, path );
		strokeRect( canvas, x, y, width, height );
	}

	public void setColor( int color ) {
		this.color = color;
	}

	public final int getColor() {
		return color;
	}
}

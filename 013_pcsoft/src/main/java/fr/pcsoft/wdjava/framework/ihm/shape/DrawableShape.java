/*
 * Paints a rectangle from a Drawable. fillRect can flood it with a solid color, then draws the
 * drawable stretched to the same bounds on top, then adds the rectangle to an optional path.
 * Stroking draws nothing. The color reaches the fill Paint only through setColor, and release
 * drops the drawable so that later fills paint only the color.
 */
package fr.pcsoft.wdjava.framework.ihm.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import fr.pcsoft.wdjava.framework.debug.ErrorLog;

public class DrawableShape extends AbstractShape{
	private Drawable drawable = null;
	/**
	 * This paint's color starts at the Paint default. setColor keeps it in step with color.
	 */
	private Paint paint = null;

	public DrawableShape(Drawable drawable) {
		ErrorLog.assertTrue( drawable != null, assertMessage );
		this.drawable = drawable;

		paint = new Paint();
		paint.setStyle(Paint.Style.FILL);
	}

	@Override
	public void release() {
		drawable = null;
	}

	@Override
	public void strokeRect(Canvas canvas, int x, int y, int cx, int cy) {
		// On ne peut pas dessiner de bordure.
	}

	@Override
	public void fillRect(Canvas canvas, int x, int y, int cx, int cy, Path path) {
		int x2 = x + cx;
		int y2 = y + cy;

		// A color of 0, which is fully transparent, skips the solid fill.
		if( color != 0 ) {
			canvas.drawRect(x, y, x2, y2, paint);
		}
		if( drawable != null ) {
			// A Drawable draws into its bounds, so setting them first stretches it over x..x+cx
			// and y..y+cy.
			drawable.setBounds( x, y, x2, y2 );
			drawable.draw( canvas );
		}
		if( path != null ) {
			path.addRect(x, y, x2, y2, Path.Direction.CW);
		}
	}

	@Override
	public void setColor(int color) {
		super.setColor(color);
		paint.setColor(this.color);
	}
	
	/** #PRIVATE BEGIN */
	private static final String assertMessage = decrypt( prepareKey( "" ) ); //$NON-NLS-1$
	private static char[] prepareKey( String str ) {
		char chr[] = str.toCharArray();
		if( chr.length < 2 ) {
			chr[0] ^= 34;
		}
		return chr;
	}
	/**
	 * Rewrites the array in place by XORing each character with one of five constants chosen by
	 * its index modulo 5, then returns the interned result.
	 */
	private static String decrypt( char str[] ) {
		int max = str.length;
		for( int i = 0; i < max; i++ ) {
			char ch = str[i];
			switch( i % 5 ) {
				case 0:
					ch ^= 113;
					break;
				case 1:
					ch ^= 119;
					break;
				case 2:
					ch ^= 11;
					break;
				case 3:
					ch ^= 15;
					break;
				default:
					ch ^= 34;
					break;
			}
			str[i] = ch;
		}
		return ( new String( str ) ).intern();
	}
	/** #PRIVATE END */
}

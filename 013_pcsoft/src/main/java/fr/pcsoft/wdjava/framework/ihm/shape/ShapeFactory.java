/*
 * Builds painters from a numeric shape type and colors, and builds drawable-backed shapes from an
 * image name. Type 1 gives a fill-only shape, 2 a plain rectangle, 23 a rounded border over a
 * square fill, and 27 rounding on both fill and border. Any other type is reported through
 * ErrorLog.fail and falls back to a rectangle. loadStateShape loads the image through
 * ImageLoader's shared cache without rotation or flip, and can preselect a state of a state list.
 */
package fr.pcsoft.wdjava.framework.ihm.shape;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import fr.pcsoft.wdjava.framework.debug.ErrorLog;
import fr.pcsoft.wdjava.framework.ihm.image.ImageLoader;

public class ShapeFactory {
	public final static Painter create(int type, int strokeColor, int fillColor, int rx, int ry) {
		switch( type ) {
			case 1: {
				return new EmptyShape(fillColor);
			}
			case 2: {
				return new RectShape( strokeColor, fillColor );				
			}
			case 23: {
				return new RoundRectShape(strokeColor, fillColor, rx, ry);
			}
			case 27: {
				return new RoundRectShape(strokeColor, fillColor, rx, ry, true);
			}
			default:
				ErrorLog.fail(errorPrefix + type);
				return new RectShape(strokeColor, fillColor);
		}
	}
	
	/**
	 * Radii default to 0, so types 23 and 27 give square corners through this overload.
	 */
	public final static Painter create(int type, int strokeColor, int fillColor) {
		return create(type, strokeColor, fillColor, 0, 0); 
	}
	
	public final static DrawableShape loadStateShape( String shapeStr, int colorBrush ) {
		Drawable drawable = ImageLoader.loadDrawable( shapeStr, 1, 0, false );
		if( drawable != null ) {
			// A colorBrush of 1 or less keeps the current state. Above that, the index is
			// colorBrush - 1 capped at 3, so 2 selects 1 and 7 selects 3.
			if( colorBrush > 1 && drawable instanceof StateListDrawable ) {
				( (StateListDrawable)drawable ).selectDrawable( Math.min( 3, colorBrush - 1 ) ); 
			}
			// Null is returned instead when the image can't be loaded from a resource or a file.
			return new DrawableShape( drawable );
		}
		return null;
	}
	
	/** #PRIVATE BEGIN */
	private static final String errorPrefix = decrypt( prepareKey( "" ) ); //$NON-NLS-1$
	private static char[] prepareKey( String str ) {
		char chr[] = str.toCharArray();
		if( chr.length < 2 ) {
			chr[0] ^= 25;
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
					ch ^= 127;
					break;
				case 1:
					ch ^= 40;
					break;
				case 2:
					ch ^= 2;
					break;
				case 3:
					ch ^= 110;
					break;
				default:
					ch ^= 25;
					break;
			}
			str[i] = ch;
		}
		return ( new String( str ) ).intern();
	}
	/** #PRIVATE END */
}

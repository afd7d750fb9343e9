/*
 * Guarded readers of MotionEvent pointer data: an active-pointer count that leaves out the pointer
 * being lifted, coordinates clamped at zero with -1 for an invalid request, and a one-based index
 * for the pointer an action refers to.
 */
package fr.pcsoft.wdjava.framework.ihm.zoom;

import android.view.MotionEvent;

/**
 * Quelques fonctions utilitaires pour la gestion des mouvements.
 */
public class MotionEventUtils {
	/**
	 * The lifted pointer is still counted by getPointerCount during ACTION_UP or
	 * ACTION_POINTER_UP, so it is subtracted. With two fingers down and one lifting, the result is
	 * 2 - 1 = 1.
	 */
	public static final int countActivePointers( MotionEvent e ) {
		int nNbPointers = e.getPointerCount();
		int actionMasked = e.getActionMasked();
		if( actionMasked == MotionEvent.ACTION_UP || actionMasked == MotionEvent.ACTION_POINTER_UP ) {
			nNbPointers--;
		}
		return( nNbPointers );
	}
	
	/**
	 * Returns -1 for a null event or an index outside 0..getPointerCount()-1, and 0 for a negative
	 * coordinate, so -1 never means a real touch.
	 */
	public final static float getClampedX(MotionEvent e,int index) {
		float x;
		if( e != null
				&& index>=0
				&& index < e.getPointerCount() ) {
			if( ( x = e.getX(index) )>=0 ) {
				return( x );
			} else {
				return( 0 );
			}
		} else {
			return( -1f );
		}
	}

	/**
	 * Same rules as getClampedX, applied to the Y coordinate.
	 */
	public final static float getClampedY(MotionEvent e,int index) {
		float y;
		if( e != null
				&& index >= 0
				&& index < e.getPointerCount() ) {
			if( ( y = e.getY(index) )>=0 ) {
				return( y );
			} else {
				return( 0 );
			}
		} else {
			return( -1f );
		}
	}
	
	/**
	 * The result is one-based. A secondary pointer going down or up gives getActionIndex() + 1, so
	 * the second finger gives 2. Any other action gives 1, and a null event gives -1.
	 */
	public static final int getPointerIndex( MotionEvent e ) {		
		if( e==null ) {
			return( -1 );
		}
		switch( e.getActionMasked() ) {
			case MotionEvent.ACTION_POINTER_DOWN:
			case MotionEvent.ACTION_POINTER_UP:
				return(e.getActionIndex() + 1 );
			default :
			case  MotionEvent.ACTION_DOWN:
				return( 1 );		
		}
	}
}

/*
 * Turns GestureDetector callbacks into operations on one ZoomImageView: a double tap toggles the
 * zoom, a scroll pans within the image bounds, and a fast fling starts an animated pan. It reads
 * the view's package-visible flags and zoom fields directly. For scroll and fling it passes the
 * raw values, in a finally block, to the view's ZoomListener when one is set.
 */
package fr.pcsoft.wdjava.framework.ihm.zoom;

import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;

import fr.pcsoft.wdjava.framework.encoding.FloatUtils;

/**
 * Classe construisant un GestureListener simple afin de g&eacute;rer le zoom et le d&eacute;filement de l'image.
 */
class ZoomGestureListener extends GestureDetector.SimpleOnGestureListener {
	final ZoomImageView zoomView;
	
	ZoomGestureListener( ZoomImageView v ) {
		super();
		zoomView = v;
	}
	
	@Override
	public boolean onDoubleTap(MotionEvent e) {
		Drawable drawable = zoomView.getDrawable();
		if( drawable == null ) {
			return( false );
		}
		// When the support scale is clearly above fitZoom, the tap returns to fitZoom; otherwise
		// it goes to 1.0. With fitZoom 0.5, a tap at 2.0 goes to 0.5 and the next tap goes to 1.0,
		// each change animated around the tapped point.
		if( zoomView.doubleTapZoomEnabled ) {
			float newZoom = 1.0f;
			float currentZoom = zoomView.getSupportScale();
			if( currentZoom > zoomView.fitZoom && !FloatUtils.areEqual(currentZoom, zoomView.fitZoom) ) {
				newZoom = zoomView.fitZoom;
			}
			zoomView.currentZoom = newZoom;
			zoomView.animateZoomAt( newZoom, e.getX(), e.getY(), ZoomImageView.ANIMATION_DURATION );
			zoomView.invalidate();
		}
		return( super.onDoubleTap(e) );
	}

	@Override
	public boolean onScroll( MotionEvent e1, MotionEvent e2, float distanceX, float distanceY ) {
		try {
			Drawable drawable = zoomView.getDrawable();
			if( drawable == null ) {
				return( false );
			}
			
			// Panning needs both events, equal pointer counts and no pinch in progress. The
			// distances are negated because GestureDetector reports the previous position minus
			// the current one, while scrollBy moves the image with the finger.
			if( e1 != null && e2 != null
					&& zoomView.getTouchPointerCount(e1) == zoomView.getTouchPointerCount(e2)
					&& !zoomView.isScaling() ) {
				if( zoomView.scrollEnabled ) {
					zoomView.scrollBy( -distanceX, -distanceY );
					zoomView.invalidate();
				}
				return( super.onScroll(e1, e2, distanceX, distanceY) );
			}
			return( false );
		} finally {
			// Runs for every scroll callback, including the early returns, with the distances
			// truncated to int.
			if( zoomView.zoomListener != null ) {
				zoomView.zoomListener.onScroll( (int)distanceX, (int)distanceY );
			}
		}
	}

	@Override
	public boolean onFling( MotionEvent e1, MotionEvent e2, float velocityX, float velocityY ) {
		try {
			Drawable drawable = zoomView.getDrawable();
			if( drawable == null ) {
				return( false );
			}
			
			if( zoomView.getTouchPointerCount(e1) != zoomView.getTouchPointerCount(e2)
					|| zoomView.isScaling() ) {
				return( false );
			}
			// Either velocity must exceed the threshold. The pan passed on is half the
			// displacement from the down event to the last event, not a distance derived from the
			// velocity.
			if( zoomView.scrollEnabled && ( Math.abs(velocityX) > ZoomImageView.FLING_VELOCITY_THRESHOLD || Math.abs(velocityY) > ZoomImageView.FLING_VELOCITY_THRESHOLD ) ) {
				zoomView.animateScrollBy( (e2.getX() - e1.getX()) / 2, (e2.getY() - e1.getY()) / 2, ZoomImageView.ANIMATION_DURATION );
				zoomView.invalidate();
			}
			return( super.onFling(e1, e2, velocityX, velocityY) );
		} finally {
			if( zoomView.zoomListener != null ) {
				zoomView.zoomListener.onFling( (int)velocityX, (int)velocityY );
			}
		}		
	}			
}

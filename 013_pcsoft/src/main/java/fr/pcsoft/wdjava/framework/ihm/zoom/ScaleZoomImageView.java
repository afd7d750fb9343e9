/*
 * Adds pinch zoom to ZoomImageView. In MULTITOUCH mode a ScaleGestureDetector sees each touch
 * event before the base class handles it. While that detector reports a gesture in progress,
 * isScaling is true. The base class then skips its GestureDetector, and ZoomGestureListener
 * ignores scrolls and flings.
 */
package fr.pcsoft.wdjava.framework.ihm.zoom;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

public class ScaleZoomImageView extends ZoomImageView {

	protected ScaleGestureDetector scaleDetector = null;
	
	public ScaleZoomImageView(Context context) {
		super(context);
	}

	@Override
	public void release() {
		super.release();
		scaleDetector = null;
	}	
		
	@Override
	protected void onScaleUpdated( float scaleFactor ) {
		super.onScaleUpdated( scaleFactor );
		// currentZoom is only overwritten when no pinch is running, so during a pinch it keeps its
		// last value.
		if( !isScaling() ) {
			currentZoom = scaleFactor;
		}
	}

	@Override
	public void setScaleMode( ScaleMode mode ) {
		super.setScaleMode(mode);
		// The scale detector is created once, for MULTITOUCH only. The super call has already
		// created the gesture detector for any enabled mode.
		if( mode==ScaleMode.MULTITOUCH ) {
			initScaleDetector();			
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The scale detector runs first so that isScaling is current when super.onTouchEvent
		// decides whether to feed the gesture detector.
		if( scaleDetector != null ) {
			scaleDetector.onTouchEvent( event );
		}
		return super.onTouchEvent(event);
	}

	@Override
	protected final boolean isActionUp( MotionEvent event ) {
		return( ( event.getAction() & MotionEvent.ACTION_MASK ) == MotionEvent.ACTION_UP );
	}
	
	@Override
	protected int getTouchPointerCount( MotionEvent e ) {
		// Returns the real pointer count, so ZoomGestureListener drops a scroll or fling whose two
		// events had different finger counts.
		return( e.getPointerCount() );
	}	
	
	@Override
	protected boolean isScaling() {
		return( scaleDetector != null && scaleDetector.isInProgress() );
	}	
			
	@Override
	public void initGestureDetector() {
		if( gestureDetector == null ) {
			// The fourth argument tells GestureDetector to ignore multi-touch, which leaves
			// pinches to the scale detector.
			gestureDetector = new GestureDetector( getContext(), new ZoomGestureListener(this), null, true );
		}	
	}
	
	public final void initScaleDetector() {
		if( scaleDetector==null ) {		
			scaleDetector = new ScaleGestureDetector( getContext(), new ScaleListener(this) );
		}
	}    	
}

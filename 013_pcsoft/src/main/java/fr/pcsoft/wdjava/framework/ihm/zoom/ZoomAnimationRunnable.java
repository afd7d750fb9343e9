/*
 * Runs one frame of a linear zoom animation per call, and reposts itself through the view's
 * animation handler until the duration has elapsed.
 */
package fr.pcsoft.wdjava.framework.ihm.zoom;

/**
 * Animation pour le zoom
 *
 */
class ZoomAnimationRunnable implements Runnable {
	final ZoomImageView zoomView;
	final int duration;
	final long startTime;
	final float oldScale;
	final float step;
	final float focusX;
	final float focusY;

	ZoomAnimationRunnable( ZoomImageView z, int duration, long startTime, float oldScale, float step, float focusX, float focusY) {
		this.zoomView = z;
		this.duration = duration;
		this.startTime = startTime;
		this.oldScale = oldScale;
		this.step = step;
		this.focusX = focusX;
		this.focusY = focusY;
	}

	@Override public void run() {
		// Capping elapsed time at duration makes the last frame land exactly on the target. With
		// oldScale 1, target 2 and duration 300, step is 1/300, so at 150 ms the scale is 1.5.
		// zoomAt still clamps each value.
		long time = Math.min( (long)duration, System.currentTimeMillis() - startTime );
		float newScale = oldScale + step * time;
		zoomView.zoomAt( newScale, focusX, focusY );
		if( time < duration ) {
			zoomView.getAnimHandler().post( this );
		}
	}
}

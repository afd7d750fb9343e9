/*
 * Holds the Canvas that a CanvasPainter draws on; release only drops the reference, and getCanvas
 * returns null afterwards.
 */
package fr.pcsoft.wdjava.framework.ihm.paint;

import android.graphics.Canvas;

public class CanvasTarget implements Releasable {

	private Canvas canvas = null;

	public CanvasTarget(Canvas c) {
		canvas = c;
	}

	@Override
	public void release() {
		canvas = null;
	}

	public final Canvas getCanvas() {
		return canvas;
	}
}

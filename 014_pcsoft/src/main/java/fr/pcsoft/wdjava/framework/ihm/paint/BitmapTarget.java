/*
 * Canvas target that also keeps the bitmap being drawn into, so CanvasPainter can read and set its
 * pixels directly. release drops the reference without recycling.
 */
package fr.pcsoft.wdjava.framework.ihm.paint;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class BitmapTarget extends CanvasTarget {

	private Bitmap bitmap = null;

	public BitmapTarget(Canvas canvas, Bitmap b) {
		super(canvas);
		bitmap = b;
	}

	public final Bitmap getBitmap() {
		return bitmap;
	}

	@Override
	public void release() {
		super.release();
		if (bitmap != null) {
			bitmap = null;
		}
	}
}

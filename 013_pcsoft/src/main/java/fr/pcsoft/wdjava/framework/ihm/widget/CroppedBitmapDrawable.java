/*
 * Draws only a chosen rectangle of a bitmap. crop records that source rectangle and sizes the
 * drawable bounds to it. The intrinsic size reports the rectangle, and draw scales the region into
 * the current bounds.
 */
package fr.pcsoft.wdjava.framework.ihm.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;

public class CroppedBitmapDrawable extends BitmapDrawable {
	protected Rect	sourceRect	= null;
	public CroppedBitmapDrawable(Bitmap b) {
		super(b);
		// The whole bitmap is the source at first, so the drawable draws uncropped until crop
		// succeeds.
		sourceRect = new Rect(0,0,b.getWidth(), b.getHeight());
	}
	public void crop(int left, int top, int right, int bottom) {
		// A rectangle with inverted edges, or one wider or taller than the bitmap, leaves both the
		// bounds and the source unchanged.
		if(left <= right && top <= bottom && right - left <= getBitmap().getWidth() && bottom - top <= getBitmap().getHeight()) {
			setBounds(0, 0, right - left, bottom - top);
			sourceRect.set(left, top, right, bottom);
		}
	}
	@Override
	public int getIntrinsicHeight() {
		return sourceRect.bottom - sourceRect.top;
	}

	@Override
	public int getIntrinsicWidth() {
		return sourceRect.right - sourceRect.left;
	}

	@Override
	public void draw(Canvas canvas) {
		canvas.drawBitmap(getBitmap(), sourceRect, getBounds(), null);
	}
}

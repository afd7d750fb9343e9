package fr.pcsoft.wdjava.framework.ihm.canvas;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * Cible de dessin dont le canvas dessine dans un bitmap.
 */
public class BitmapCanvasHolder extends CanvasHolder{
	private Bitmap bitmap=null;
	public BitmapCanvasHolder(Canvas canvas,Bitmap bitmap) {
		super(canvas);
		this.bitmap=bitmap;
	}
	public final Bitmap getBitmap() {
		return bitmap;
	}
	@Override
	public void release() {
		super.release();
		if(bitmap!=null){
			bitmap=null;
		}
	}
}

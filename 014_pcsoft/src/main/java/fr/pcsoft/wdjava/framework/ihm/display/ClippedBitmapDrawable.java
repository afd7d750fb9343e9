package fr.pcsoft.wdjava.framework.ihm.display;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;

public class ClippedBitmapDrawable extends BitmapDrawable {

	/**
	 * Rectangle pour le découpage du Bitmap source 
	 */
	protected Rect clipRect = null;

	/**
	 *  Constructeur du drawable clippé
	 * 
	 * @param _bitmap Bitmap source
	 */
	public ClippedBitmapDrawable(Bitmap _bitmap) {
		super(_bitmap);
		clipRect = new Rect(0,0,_bitmap.getWidth(),_bitmap.getHeight());
	}

	/**
	 * Effectue le découpage du Bitmap source
	 * 
	 * @param _beginX Abscisse du bord à gauche du segment de bitmap à extraire 
	 * @param _beginY Ordonnée du bord en haut du segment de bitmap à extraire
	 * @param _endX Abscisse du bord à droite du segment de bitmap à extraire
	 * @param _endY Ordonnée du bord en bas du segment de bitmap à extraire
	 */
	public void setClip(int _beginX,int _beginY,int _endX,int _endY) {
		if (_beginX<=_endX && _beginY<=_endY) {
			if (_endX-_beginX<=getBitmap().getWidth() && _endY-_beginY<=getBitmap().getHeight()) {
				setBounds(0,0,_endX-_beginX,_endY-_beginY);
				clipRect.set(_beginX,_beginY,_endX,_endY);
			}
		}
	}

	@Override
	public int getIntrinsicHeight() {
		return clipRect.bottom-clipRect.top;
	}

	@Override
	public int getIntrinsicWidth() {
		return clipRect.right-clipRect.left;
	}

	@Override
	public void draw(Canvas canvas) {
		canvas.drawBitmap(getBitmap(), clipRect, getBounds(), null);
	}
}

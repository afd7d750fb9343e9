package fr.pcsoft.wdjava.ui.canvas;

import android.graphics.Canvas;
import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;

/**
 * L'image d'un document SVG dessinée : elle occupe la zone du Drawable.
 */
public class SvgPicture extends PictureDrawable {
	public SvgPicture(Picture picture) {
		super(picture);
	}

	@Override
	public void draw(Canvas canvas) {
		canvas.drawPicture(getPicture(), getBounds());
	}
}

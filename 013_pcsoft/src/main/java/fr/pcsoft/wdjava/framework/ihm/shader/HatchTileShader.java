/*
 * Bitmap shader that repeats an 8x8 hatch tile in both directions. The tile is drawn once at
 * construction by TextureFactory.drawHatch, and the key lets TextureFactory find the shader in its
 * cache.
 */
package fr.pcsoft.wdjava.framework.ihm.shader;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;

import fr.pcsoft.wdjava.framework.ihm.canvas.BitmapCanvasHolder;

public class HatchTileShader extends BitmapShader implements CachedShader{
	private long key=0;
	public HatchTileShader(long key,int type,int couleur) {
		super(createTileBitmap(couleur,type),TileMode.REPEAT,TileMode.REPEAT);
		this.key=key;
	}

	@Override
	public void release() {
	}

	private static Bitmap createTileBitmap(int couleur, int type) {
		// ARGB_4444 keeps an alpha channel, so pixels outside the hatch lines stay transparent in
		// the new bitmap.
		Bitmap bitmap=Bitmap.createBitmap(TextureFactory.TILE_SIZE, TextureFactory.TILE_SIZE,Bitmap.Config.ARGB_4444);
		Canvas canvas=new Canvas(bitmap);
		TextureFactory.drawHatch(new BitmapCanvasHolder(canvas,bitmap),type,couleur);
		return bitmap;
	}
	public long getKey() {
		return key;
	}
}

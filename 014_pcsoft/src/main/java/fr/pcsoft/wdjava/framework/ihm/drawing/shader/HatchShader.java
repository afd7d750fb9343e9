/*
 * Hatch pattern shader built from one small tile drawn with the motif and color, repeated in both
 * directions and tagged with its cache key.
 */
package fr.pcsoft.wdjava.framework.ihm.drawing.shader;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Shader;

import fr.pcsoft.wdjava.framework.ihm.paint.BitmapTarget;

public class HatchShader extends BitmapShader implements CachedShader {
	private long id = 0;
	public HatchShader(long _id,int _kind,int _color) {
		super(createTile(_color,_kind),Shader.TileMode.REPEAT,Shader.TileMode.REPEAT);
		id = _id;
	}
	public void release() {
	}
	/**
	 * Static because it runs before the super constructor. It draws the motif with
	 * ShaderCache.drawHatch into a new ARGB_4444 square of ShaderCache.TILE_SIZE (8) pixels per
	 * side.
	 */
	private static Bitmap createTile(final int _color,final int _motif){
		Bitmap tile = Bitmap.createBitmap(ShaderCache.TILE_SIZE,ShaderCache.TILE_SIZE,Bitmap.Config.ARGB_4444);
		ShaderCache.drawHatch(new BitmapTarget(new Canvas(tile),tile), _motif, _color);
		return tile;
	}
	public long getId() {
		return id;
	}
}

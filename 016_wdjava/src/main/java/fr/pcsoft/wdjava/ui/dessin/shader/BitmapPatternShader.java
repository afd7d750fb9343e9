package fr.pcsoft.wdjava.ui.dessin.shader;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Shader;

import fr.pcsoft.wdjava.ui.dessin.paint.CanvasTarget;
import fr.pcsoft.wdjava.ui.utils.ScreenUtils;

/**
 * Shader de brosse de forme.
 *
 */
public class BitmapPatternShader extends BitmapShader implements CachedShader {
	private long key	= 0;

	public BitmapPatternShader(final long pKey, final int pPatternIndex, final int pMode) {
		super(createPatternBitmap(pMode, pPatternIndex), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
		key = pKey;
	}
	public void release() {
		
	}
	/**
	 * Crée un motif de brosse pour les hachures.
	 * @param pMode - le mode de dessin à prendre en compte
	 * @param pPatternIndex - le type de motif
	 * @return le motif
	 */
	private static final Bitmap createPatternBitmap(final int pMode, final int pPatternIndex) {
		//	Puis spécialise en fonction du motif demandé.
		final Bitmap result = Bitmap.createBitmap(ScreenUtils.toPixelsDefault(ShaderCache.TILE_SIZE, 2), ScreenUtils.toPixelsDefault(ShaderCache.TILE_SIZE, 2), Bitmap.Config.ARGB_4444);
		final Canvas c = new Canvas(result);
		
		ShaderCache.drawPattern(new CanvasTarget(c,result), pPatternIndex, pMode);
		
		return result;
	}
	@Override
	public long getKey() {
		return key;
	}
}

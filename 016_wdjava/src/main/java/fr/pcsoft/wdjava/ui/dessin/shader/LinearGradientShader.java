/*
 * Vertical linear gradient from y=0 to the given height, tiled by repeating, and tagged with a
 * long key so ShaderCache can find it again.
 */
package fr.pcsoft.wdjava.ui.dessin.shader;

import android.graphics.LinearGradient;
import android.graphics.Shader;

/**
 * Shader de brosse de forme.
 *
 */
public class LinearGradientShader extends LinearGradient implements CachedShader {
	private long key	= 0;

	public LinearGradientShader(final long pKey, final int pHeight, final int pColorStart, final int pColorEnd) {
		super(0.f, 0.f, 0.f, pHeight, pColorStart, pColorEnd, Shader.TileMode.REPEAT);
		key = pKey;
	}
	public void release() {
		
	}
	@Override
	public long getKey() {
		return key;
	}
}

/*
 * Vertical linear gradient shader that runs from couleur1 at y 0 to couleur2 at y count, repeats
 * beyond that, and carries its cache key.
 */
package fr.pcsoft.wdjava.framework.ihm.shader;

import android.graphics.LinearGradient;

public class GradientShader extends LinearGradient implements CachedShader  {
	private long key=0;
	
	public GradientShader(long key,int count, int couleur1,int couleur2) {
		super(0, 0, 0, count, couleur1,couleur2, TileMode.REPEAT);
		this.key = key;
	}

	@Override
	public void release() {
	}

	@Override
	public long getKey() {
		return key;
	}
}

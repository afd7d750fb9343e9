/*
 * Vertical linear gradient from _fromColor at y 0 to _toColor at y _h, repeating beyond that,
 * tagged with its cache id; release does nothing.
 */
package fr.pcsoft.wdjava.framework.ihm.drawing.shader;

import android.graphics.LinearGradient;
import android.graphics.Shader;

public class GradientShader extends LinearGradient implements CachedShader {
	private long id = 0;
	public GradientShader(long _id, int _h, int _fromColor, int _toColor) {
		super(0,0,0,_h,_fromColor,_toColor,Shader.TileMode.REPEAT);
		id = _id;
	}
	public void release() {
	}
	public long getId() {
		return id;
	}
}

/*
 * Holds a Canvas to draw on; after release drops the reference, getCanvas returns null.
 */
package fr.pcsoft.wdjava.framework.ihm.canvas;

import android.graphics.Canvas;

public class CanvasHolder implements Releasable{
	private  Canvas canvas=null;

	public CanvasHolder(Canvas canvas) {
		super();
		this.canvas=canvas;
	}
	
	@Override
	public void release() {
		canvas=null;
	}
	
	public final Canvas getCanvas() {
		return canvas;
	}	
	
}

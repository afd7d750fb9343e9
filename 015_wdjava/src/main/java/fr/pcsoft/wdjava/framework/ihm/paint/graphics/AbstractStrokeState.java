/*
 * Base for stroke states that keeps a canvas and a source-over alpha composite; setAlpha clamps to
 * 0..255 before dividing by 255, so setAlpha(-5) stores 0.0 and reads back 0.
 */
package fr.pcsoft.wdjava.framework.ihm.paint.graphics;

import java.awt.AlphaComposite;

abstract class AbstractStrokeState implements StrokeState
{
	protected AlphaComposite	alphaComposite	= null;

	final GraphicsCanvas canvas;

	AbstractStrokeState(GraphicsCanvas pCanvas)
	{
		canvas = pCanvas;
		// Starting with a full-opacity composite lets getAlpha report 255 before setAlpha is ever
		// called.
		alphaComposite = AlphaComposite.getInstance(AlphaComposite.SRC_OVER);
	}


	public void setAlpha(int pAlpha)
	{
		alphaComposite = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, Math.min(Math.max(0, pAlpha), 255) / 255f);
	}


	public int getAlpha()
	{
		return alphaComposite != null ? ((int) (alphaComposite.getAlpha() * 255f)) : 255;
	}

}

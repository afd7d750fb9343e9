/*
 * A gradient fill that is itself the paint object: it converts two integer colors into a
 * GradientPaint between two points and keeps its own alpha composite. apply installs the gradient
 * and that composite on the canvas's Graphics2D.
 */
package fr.pcsoft.wdjava.framework.ihm.paint.graphics;

import fr.pcsoft.wdjava.framework.ihm.style.ColorConverter;

import java.awt.AlphaComposite;
import java.awt.GradientPaint;

class AlphaGradientPaint extends GradientPaint implements PaintState
{
	protected AlphaComposite			composite	= AlphaComposite.getInstance(AlphaComposite.SRC_OVER);

	final GraphicsCanvas canvas;

	public AlphaGradientPaint(GraphicsCanvas pCanvas, float x1, float y1, float x2, float y2, int pColor1, int pColor2)
	{
		// The final false makes the gradient acyclic, so points beyond either end keep that end's
		// color.
		super(x1, y1, ColorConverter.toColor(pColor1), x2, y2, ColorConverter.toColor(pColor2), false);
		canvas = pCanvas;
	}


	public void release()
	{
	}


	public void setAlpha(int pAlpha)
	{
		composite = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, Math.min(Math.max(0, pAlpha), 255) / 255f);
	}


	public int getAlpha()
	{
		return composite != null ? ((int) (composite.getAlpha() * 255f)) : 255;
	}


	/**
	 * Both the paint and the composite are set, so an alpha value left over from an earlier state
	 * is not reused.
	 */
	public void apply()
	{
		canvas.getGraphics2D().setPaint(this);
		canvas.getGraphics2D().setComposite(composite);
	}


	public boolean isSolid()
	{
		return false;
	}
}

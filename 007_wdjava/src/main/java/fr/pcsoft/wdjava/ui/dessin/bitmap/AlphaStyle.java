/*
 * Base for paint sources that keep a source-over composite. Its opacity is set and read back on a
 * 0 to 255 scale.
 */
package fr.pcsoft.wdjava.ui.dessin.bitmap;

import java.awt.AlphaComposite;

abstract class AlphaStyle implements PaintSource
{
	protected AlphaComposite composite;

	AlphaStyle( ImagePaintAdapter adapter )
	{
		this.adapter = adapter;
		composite = AlphaComposite.getInstance( AlphaComposite.SRC_OVER );
	}

	@Override
	public void setAlpha(int alpha)
	{
		// Out-of-range alpha is clamped first, so 300 becomes 255, and 128 gives about 0.502.
		composite = AlphaComposite.getInstance( AlphaComposite.SRC_OVER,
				Math.min( Math.max( 0, alpha ), 255 ) / 255.0f );
	}

	@Override
	public int getAlpha()
	{
		// Truncation means a stored value may read back one lower.
		return composite != null ? (int) (composite.getAlpha() * 255.0f) : 255;
	}
	final ImagePaintAdapter adapter;
}

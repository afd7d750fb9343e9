/*
 * Texture paint source. apply sets the cached texture paint and the inherited composite on the
 * adapter's current Graphics2D, and it never reports itself as empty.
 */
package fr.pcsoft.wdjava.ui.dessin.bitmap;

import fr.pcsoft.wdjava.ui.dessin.pattern.CachedTexturePaint;

class PatternStyle extends AlphaStyle
{
	private CachedTexturePaint paint = null;

	public PatternStyle( ImagePaintAdapter adapter,
											 CachedTexturePaint paint )
	{
		super( adapter );
		this.adapter = adapter;
		this.paint = paint;
	}

	@Override
	public void release()
	{
		// Flushes the texture once and drops it, so later release calls do nothing.
		if( paint != null )
		{
			paint.flush();
			paint = null;
		}
	}

	@Override
	public boolean isEmpty()
	{
		return false;
	}

	@Override
	public void apply()
	{
		adapter.getCurrentGraphics().setPaint( paint );
		adapter.getCurrentGraphics().setComposite( composite );
	}
	/**
	 * Shadows AlphaStyle.adapter, and the constructor sets both fields to the same adapter.
	 */
	final ImagePaintAdapter adapter;
}

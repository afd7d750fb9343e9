/*
 * Solid-colour paint source. apply sets the colour and the inherited composite on the adapter's
 * current Graphics2D, and a colour whose alpha byte is 0 counts as empty.
 */
package fr.pcsoft.wdjava.ui.dessin.bitmap;

import fr.pcsoft.wdjava.ui.color.ColorUtils;

class ColorStyle extends AlphaStyle implements ColorHolder
{
	int color = 0;

	public ColorStyle( ImagePaintAdapter adapter,
										 int color )
	{
		super( adapter );
		this.adapter = adapter;
		this.color = color;
	}

	public ColorStyle( ImagePaintAdapter adapter,
										 int color,
										 int alpha )
	{
		super( adapter );
		this.adapter = adapter;
		this.color = color;
		// At 255 or above the default composite from AlphaStyle stays in place, while lower values
		// replace it after clamping to 0.
		if( alpha < 255 )
		{
			setAlpha( alpha );
		}
	}

	@Override
	public void release()
	{
	}

	@Override
	public int getColor()
	{
		return color;
	}

	@Override
	public boolean isEmpty()
	{
		return ColorUtils.alpha( color ) == 0;
	}

	@Override
	public void apply()
	{
		adapter.getCurrentGraphics().setColor( ColorUtils.canonical( color ) );
		adapter.getCurrentGraphics().setComposite( composite );
	}
	/**
	 * Shadows AlphaStyle.adapter, and both constructors set both fields to the same adapter.
	 */
	final ImagePaintAdapter adapter;
}

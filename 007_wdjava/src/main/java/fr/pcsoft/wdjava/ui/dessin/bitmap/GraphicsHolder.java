/*
 * Owns one Graphics2D and releases it on dispose. The field is cleared afterwards, so repeated
 * dispose calls do nothing and getGraphics then returns null.
 */
package fr.pcsoft.wdjava.ui.dessin.bitmap;

import java.awt.Graphics2D;

public class GraphicsHolder implements Disposable
{
	private Graphics2D graphics = null;

	public GraphicsHolder( Graphics2D graphics )
	{
		this.graphics = graphics;
	}

	@Override
	public void dispose()
	{
		if( graphics != null )
		{
			graphics.dispose();
		}
		this.graphics = null;
	}

	public final Graphics2D getGraphics()
	{
		return graphics;
	}
}

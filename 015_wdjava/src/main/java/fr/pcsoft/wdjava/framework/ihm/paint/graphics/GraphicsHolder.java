/*
 * Owns one Graphics2D as a drawing target and disposes it on request.
 */
package fr.pcsoft.wdjava.framework.ihm.paint.graphics;

import java.awt.Graphics2D;

/**
 * Contenu de la cible (un objet graphics2d).
 */
public class GraphicsHolder implements GraphicsTarget
{
	private Graphics2D	graphics	= null;


	public GraphicsHolder(Graphics2D pGraphics)
	{
		super();
		graphics = pGraphics;
	}


	public void dispose()
	{
		// Nulling the field makes a second dispose call a no-op.
		if (graphics != null)
			graphics.dispose();

		graphics = null;
	}


	public final Graphics2D getGraphics()
	{
		return graphics;
	}
}

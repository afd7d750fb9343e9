/*
 * A GraphicsHolder that also keeps the BufferedImage its Graphics2D draws into, so callers can
 * reach the pixels that were drawn.
 */
package fr.pcsoft.wdjava.framework.ihm.paint.graphics;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public class ImageGraphics extends GraphicsHolder
{
	private BufferedImage	image	= null;


	public ImageGraphics(Graphics2D pGraphics, BufferedImage pImage)
	{
		super(pGraphics);
		image = pImage;
	}


	public final BufferedImage getImage()
	{
		return image;
	}


	/**
	 * Libère les ressources allouées.
	 */
	@Override
	public void dispose()
	{
		// The graphics is disposed first; the image reference is then dropped without being
		// flushed.
		super.dispose();

		if (image != null)
			image = null;
	}

}

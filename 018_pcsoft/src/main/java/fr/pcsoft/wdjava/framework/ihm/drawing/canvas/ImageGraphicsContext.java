/*
 * Pairs a Graphics2D with the BufferedImage it draws on. dispose releases the graphics through the
 * parent and drops the image reference without flushing the image.
 */
package fr.pcsoft.wdjava.framework.ihm.drawing.canvas;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public class ImageGraphicsContext extends GraphicsContext
{
	private BufferedImage image=null;
	public ImageGraphicsContext(Graphics2D graph,BufferedImage img)
	{
		super(graph);
		image=img;
	}
	public final BufferedImage getImage()
	{
		return image;
	}
	@Override
	public void dispose()
	{
		super.dispose();
		if(image!=null)
		{
			image=null;
		}
	}
}

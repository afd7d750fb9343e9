/*
 * Holds a Graphics2D until dispose releases it. After that, getGraphics returns null and further
 * dispose calls do nothing.
 */
package fr.pcsoft.wdjava.framework.ihm.drawing.canvas;

import java.awt.Graphics2D;

public class GraphicsContext implements Disposable
{
	private Graphics2D graphics=null;
	
	public GraphicsContext(Graphics2D graph)
	{
		graphics=graph;
	}

	@Override
	public void dispose()
	{
		if(graphics!=null)
			graphics.dispose();
		graphics=null;
	}

	public final Graphics2D getGraphics()
	{
		return graphics;
	}

}

/*
 * A fill that paints with a TexturePattern tile under the inherited alpha composite; release frees
 * the tile once and clears the reference.
 */
package fr.pcsoft.wdjava.framework.ihm.paint.graphics;

import fr.pcsoft.wdjava.framework.ihm.paint.texture.TexturePattern;

class TexturePaintState extends AbstractAlphaState
{
	private TexturePattern	texture	= null;

	final GraphicsCanvas canvas;

	public TexturePaintState(GraphicsCanvas pCanvas, TexturePattern pPattern)
	{
		super(pCanvas);
		canvas = pCanvas;
		texture = pPattern;
	}


	public void release()
	{
		// The null check makes repeated release calls harmless.
		if (texture != null)
		{
			texture.release();
			texture = null;
		}
	}


	public boolean isSolid()
	{
		return false;
	}


	public void apply()
	{
		// The texture is the Graphics2D paint, so fills repeat its tile.
		canvas.getGraphics2D().setPaint(texture);
		canvas.getGraphics2D().setComposite(alphaComposite);
	}
}

/*
 * A texture paint with a cache id whose 8x8 tile image is built and painted by
 * TextureFactory.drawHatch when the pattern is constructed. The anchor rectangle matches the tile,
 * so the pattern repeats every 8 pixels in both directions.
 */
package fr.pcsoft.wdjava.framework.ihm.paint.texture;

import fr.pcsoft.wdjava.framework.ihm.paint.graphics.ImageGraphics;
import fr.pcsoft.wdjava.framework.ihm.style.ImageScaler;

import java.awt.Graphics2D;
import java.awt.TexturePaint;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

/**
 * Texture basé sur une image bitmap.
 * 
 */
public class TexturePattern extends TexturePaint implements CachedPaint
{
	// Taille de la texture.
	private static final int	TILE_SIZE	= TextureFactory.TILE_SIZE;


	private long				id			= 0;


	public TexturePattern(long pId, int pStyle, int pColor)
	{
		// createTileImage must be static because its result is needed as a super argument, before
		// the object exists.
		super(createTileImage(pColor, pStyle), new Rectangle2D.Float(0, 0, TILE_SIZE, TILE_SIZE));
		id = pId;
	}


	/**
	 * Flushes the tile image that the TexturePaint holds; the pattern object itself stays usable
	 * as a paint.
	 */
	public void release()
	{
		if (getImage() != null)
			getImage().flush();
	}


	private static BufferedImage createTileImage(int pColor, int pStyle)
	{
		BufferedImage vImage = ImageScaler.createImage(TILE_SIZE, TILE_SIZE, true);
		Graphics2D vGraphic = (Graphics2D) vImage.getGraphics();

		// The ImageGraphics wrapper lets the shared GraphicsCanvas drawing code paint directly
		// into this tile.
		TextureFactory.drawHatch(new ImageGraphics(vGraphic, vImage), pStyle, pColor);

		return vImage;
	}


	@Override
	public long getId()
	{
		return id;
	}
}

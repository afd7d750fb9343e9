package fr.pcsoft.wdjava.ui.dessin.paint;

import fr.pcsoft.wdjava.ui.utils.GraphicsUtil;
import fr.pcsoft.wdjava.ui.dessin.graphics.ImageTarget;

import java.awt.Graphics2D;
import java.awt.TexturePaint;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

/**
 * Paint de type motif de hachure, répété sur une tuile de 8x8.
 */
public class PatternPaint extends TexturePaint implements CachedPaint
{
	private static final int TILE_SIZE=8;

	private long key=0;

	/**
	 *
	 * @param pKey
	 * @param pTile
	 * @param pTransparency
	 */
	public PatternPaint(long pKey, int pTile, int pTransparency)
	{
		super(createTile(pTransparency,pTile), new Rectangle2D.Float(0,0,TILE_SIZE,TILE_SIZE));
		this.key=pKey;
	}

	/*
	 * (non-Javadoc)
	 * @see fr.pcsoft.wdjava.ui.dessin.paint.CachedPaint#release()
	 */
	public void release()
	{
		if (getImage()!=null)
		{
			getImage().flush();
		}
	}

	/**
	 * Création de l'image de la tuile contenant le motif
	 * @param pTransparence
	 * @param pTile
	 * @return
	 */
	private static BufferedImage createTile(int pTransparence, int pTile)
	{
		BufferedImage bi=GraphicsUtil.createImage(TILE_SIZE,TILE_SIZE,true);
		Graphics2D g=(Graphics2D)bi.getGraphics();
		PaintCache.drawHatch(new ImageTarget(g, bi),pTile,pTransparence);
		return bi;
	}

	/*
	 * (non-Javadoc)
	 * @see fr.pcsoft.wdjava.ui.dessin.paint.CachedPaint#getKey()
	 */
	public long getKey()
	{
		return key;
	}
}

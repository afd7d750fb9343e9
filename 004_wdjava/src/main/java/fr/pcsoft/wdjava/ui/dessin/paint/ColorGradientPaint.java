package fr.pcsoft.wdjava.ui.dessin.paint;

import java.awt.Color;
import java.awt.GradientPaint;

/**
 * Dégradé vertical cyclique entre deux couleurs.
 */
public class ColorGradientPaint extends GradientPaint implements CachedPaint
{
	private long key=0;

	/**
	 *
	 * @param pKey
	 * @param pLength
	 * @param pFrom
	 * @param pTo
	 */
	public ColorGradientPaint(long pKey, int pLength, int pFrom, int pTo)
	{
		super(0, 0, new Color(pFrom), 0, pLength, new Color(pTo), true);
		this.key=pKey;
	}

	/*
	 * (non-Javadoc)
	 * @see fr.pcsoft.wdjava.ui.dessin.paint.CachedPaint#release()
	 */
	public void release()
	{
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

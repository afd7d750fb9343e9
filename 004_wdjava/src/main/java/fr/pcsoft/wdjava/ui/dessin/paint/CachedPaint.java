package fr.pcsoft.wdjava.ui.dessin.paint;

/**
 * Paint conservé dans le cache, identifié par une clé.
 */
public interface CachedPaint
{
	public void release();
	public long getKey();
}

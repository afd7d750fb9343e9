package fr.pcsoft.wdjava.ui.dessin.pattern;

/**
 * Pinceau conservé dans un cache et identifié par une clé
 *
 */
public interface CachedPaint {
	/**
	 * Libère les ressources associées à ce pinceau
	 */
	public void flush2();

	/**
	 * Renvoi la clé de ce pinceau
	 * @return une clé qui est supposé être unique
	 */
	public long getKey();
}

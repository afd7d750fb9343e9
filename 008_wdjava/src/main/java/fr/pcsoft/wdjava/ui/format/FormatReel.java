package fr.pcsoft.wdjava.ui.format;

/**
 * Masque d'une saisie numérique : réel ou entier.
 */
public interface FormatReel
{
	/**
	 * NumberInputFormatter returns its construction option here.
	 */
	boolean isReel();
}

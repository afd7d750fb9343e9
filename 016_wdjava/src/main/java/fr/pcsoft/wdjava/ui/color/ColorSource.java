package fr.pcsoft.wdjava.ui.color;

/**
 * Interface de propriétés d'une couleur.
 */
public interface ColorSource
{
	/**
	 * Valeur indéfinie.
	 */
	public static final int UNDEFINED = -9999;

	/**
	 * Retourne la représentation ARGB (32bits) de la couleur source (stockage [AARRVVBB]). 
	 * @return int
	 * 		La valeur de la couleur (format ARGB).
	 */
	public int getArgb();

	/**
	 * Retourne la valeur calculée à partir de la couleur ARGB.
	 * @return int
	 * 		La valeur calculée.
	 */
	public int getLuminance();

	/**
	 * Teste si la couleur est une couleur système ou non.
	 * @return boolean
	 *		Vrai si c'est une couleur système.
	 */
	public boolean isSystemColor();

	/**
	 * Indique si la couleur est transparente.
	 * @return boolean
	 * 		Vrai si la couleur est transparente.
	 */
	public boolean isTransparent();
}

package fr.pcsoft.wdjava.framework.ihm.color;

/**
 * Interface d'une couleur.
 * 
 */
public interface ColorSpec {
	/**
	 * Retourne la valeur RGB de la couleur.
	 * 
	 * @return la valeur RGB.
	 */
	int getRgb();

	/**
	 * Retourne la valeur native de la couleur.
	 * 
	 * @return la valeur native.
	 */
	int getNativeValue();

	/**
	 * Indique si la couleur est une couleur système ou non.
	 * 
	 * @return <code>true</code> si c'est une couleur système,
	 *         <code>false</code> sinon.
	 */
	boolean isSystemColor();
}

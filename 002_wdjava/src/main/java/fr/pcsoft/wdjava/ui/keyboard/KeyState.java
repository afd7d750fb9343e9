package fr.pcsoft.wdjava.ui.keyboard;

/**
 * Classe de base permettant de verifier l'etat pressed/released d'une touche
 * clavier.
 */
public abstract class KeyState {

	/**
	 * Indique si une touche clavier est actuellement pressee.
	 * 
	 * @param virtualkey
	 *            Touche clavier virtuelle a tester.
	 * @return true si la touche clavier etait pressee, false sinon.
	 */
	public abstract boolean isPressed(int virtualkey);

	/**
	 * Indique si une touche clavier est actuellement pressee.
	 * 
	 * @param virtualkey
	 *            Touche clavier virtuelle a tester.
	 * @return true si la touche clavier etait pressee, false sinon.
	 */
	public abstract boolean checkKey(int virtualkey);

}

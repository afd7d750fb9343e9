package fr.pcsoft.wdjava.ui.keys;

public abstract class KeyPressState {
	/**
	 * Indique si la touche spécifiée est actuellement enfoncée.
	 * @param keyCode Code de la touche à tester (KeyEvent.VK_xxx).
	 * @return true si la touche est enfoncée, false sinon.
	 */
	public abstract boolean isKeyDown(int keyCode);
	
	/**
	 * Vérifie si une touche est enfoncée.
	 * @param keyCode Code de la touche.
	 * @return résultat du test.
	 */
	public abstract boolean checkKey(int keyCode);
}

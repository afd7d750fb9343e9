/*
 * Runnable that revalidates the menu bar of a window, doing nothing while the window's cadreMenu
 * is null.
 */
package fr.pcsoft.wdjava.framework.ihm;

class MenuRevalidation implements Runnable {
	final private WDFenetre fenetre;

	MenuRevalidation(WDFenetre fenetre) {
		this.fenetre = fenetre;
	}

	public void run() {
		if (fenetre.cadreMenu != null)
			fenetre.cadreMenu.getBarreMenu().revalidate();
	}
}

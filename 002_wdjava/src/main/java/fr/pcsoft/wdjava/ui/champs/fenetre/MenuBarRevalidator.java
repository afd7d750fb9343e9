/*
 * Runnable that revalidates the menu owner's menu bar when one is set, and does nothing otherwise.
 */
package fr.pcsoft.wdjava.ui.champs.fenetre;

class MenuBarRevalidator implements Runnable {
	final WDFenetre fenetre;

	MenuBarRevalidator(WDFenetre fenetreWindow) {
		this.fenetre = fenetreWindow;
	}

	public void run() {
		if(fenetre.menuOwner!=null) {
			fenetre.menuOwner.getBarreMenu().revalidate();
		}
	}
}

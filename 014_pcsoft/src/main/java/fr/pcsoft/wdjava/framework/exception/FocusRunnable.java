/*
 * A Runnable whose run makes the given ElementIhm take focus; it also holds the WDErreurFocus that
 * created it.
 */
package fr.pcsoft.wdjava.framework.exception;

import fr.pcsoft.wdjava.framework.ihm.ElementIhm;

class FocusRunnable implements Runnable {
	final WDErreurFocus		parent;
	final ElementIhm			fenetre;

	FocusRunnable(WDErreurFocus pParent, ElementIhm pFenetre) {
		parent = pParent;
		fenetre = pFenetre;
	}

	@Override
	public void run() {
		fenetre.prendreFocus();
	}
}

package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

/**
 * Listener de focus d'un champ.
 */
class ChampAbstraitFocusListener implements FocusListener {

	/**
	 * Référence au champ propriétaire du listener
	 */
	private final ChampAbstrait champAbstrait;

	ChampAbstraitFocusListener(ChampAbstrait champAbstrait) {
		this.champAbstrait = champAbstrait;
	}

	/**
	 * Appelé lors de la prise de focus.
	 * @param e Informations concernant l'évènement.
	 */
	public void focusGained(FocusEvent e) {
		// Events before the window finishes initialising are ignored. A temporary loss, as when
		// another window takes focus, skips sortieChamp, and the next gain then skips entreeChamp.
		if (champAbstrait.fenetre != null && champAbstrait.fenetre.getInit()) {
			champAbstrait.priseDeFocus();
			if (!champAbstrait.focusTemporaire) {
				champAbstrait.entreeChamp();
			}
		}

	}

	/**
	 * Appelé lors de la perte de focus.
	 *
	 * @param e Informations concernant l'évènement.
	 */
	public void focusLost(FocusEvent e) {
		if (champAbstrait.fenetre != null && champAbstrait.fenetre.getInit()) {
			champAbstrait.perteDeFocus();
			// Set after perteDeFocus and read by the next focusGained.
			champAbstrait.focusTemporaire = e.isTemporary();
			if (!champAbstrait.focusTemporaire) {
				champAbstrait.sortieChamp();
			}
		}
	}
}

package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;

class ComposantFocusAction extends AbstractAction {
	private final Champ composant;
	private Champ autre;

	public ComposantFocusAction(Champ component, Champ autreComposant) {
		composant = component;
		autre = autreComposant;
	}

	public void actionPerformed(ActionEvent e) {
		// This acts only when etat is 0. The cast expects autre's getCompPrincipal to be an AbstractButton
		// whenever autre is a button.
		if (composant.etat == 0) {
			if (autre.isBouton()) {
				((AbstractButton) autre.getCompPrincipal()).doClick();
				autre.getCompPrincipal().requestFocus();
			} else {
				composant.getCompPrincipal().requestFocus();
			}
		}
	}
}

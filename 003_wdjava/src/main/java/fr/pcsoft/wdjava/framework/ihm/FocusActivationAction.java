/*
 * Action that does nothing unless the owner's curseur is 0; then it clicks and focuses the target
 * field if that field is a button, or else moves focus to the owner's main component.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;

class FocusActivationAction extends AbstractAction {
	private ChampAbstrait champ;
    private final ChampAbstrait proprietaire;

    public FocusActivationAction(ChampAbstrait proprietaire, ChampAbstrait _oNC) {
		this.proprietaire = proprietaire;
		champ = _oNC;
	}

	@Override
        public void actionPerformed(ActionEvent arg0) {
		// Clic simulé sur un bouton puis prise du focus
		if (proprietaire.curseur == 0) {
			// The cast assumes a button field's main component is an AbstractButton.
			if (champ.isBouton()) {
				((AbstractButton) champ.getCompPrincipal()).doClick();
				champ.getCompPrincipal().requestFocus();
			} else
				proprietaire.getCompPrincipal().requestFocus();
		}
	}

}

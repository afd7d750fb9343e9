/*
 * Routes an action event to one of three GestionnaireColonne actions by comparing the event
 * source, by identity and in order, with its three components; a source matching none of them is
 * ignored.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Distribue une action de bouton au gestionnaire de colonnes
 *
 */
class GestionnaireColonneActionListener implements ActionListener {
	private final GestionnaireColonne	owner;

	GestionnaireColonneActionListener(GestionnaireColonne p_gestionnaireColonne) {
		owner = p_gestionnaireColonne;
	}

	@Override
	public void actionPerformed(ActionEvent pEvent) {
		if (pEvent.getSource() == GestionnaireColonne.getComposantUn(owner)) {
			GestionnaireColonne.actionUn(owner);
		} else if (pEvent.getSource() == GestionnaireColonne.getComposantDeux(owner)) {
			GestionnaireColonne.actionDeux(owner);
		} else if (pEvent.getSource() == GestionnaireColonne.getComposantTrois(owner)) {
			GestionnaireColonne.actionTrois(owner);
		}
	}
}

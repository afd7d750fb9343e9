package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ChampEnterAction extends AbstractAction {

	private final WDField champSource;
	private WDField				champCible;

	public ChampEnterAction(final WDField pChampSource, final WDField pChampCible) {
		champSource = pChampSource;
		champCible = pChampCible;
	}

	@Override
	public void actionPerformed(final ActionEvent pEvent) {
		if (champSource.etat == 0) {
			// Déclenche le code de clic du champ source si la cible est un bouton
			if (champCible.isBouton()) {
				champSource.appelPCode(18);
			}
			champSource.getCompPrincipal().requestFocusInWindow();
		}
	}
}

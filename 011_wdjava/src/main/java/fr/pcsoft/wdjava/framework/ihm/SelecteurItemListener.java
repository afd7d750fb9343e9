package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class SelecteurItemListener implements ItemListener {
	private final WDSelecteur selecteur;

	SelecteurItemListener(WDSelecteur selecteur) {
		super();
		this.selecteur = selecteur;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.awt.event.ItemListener#itemStateChanged(java.awt.event.ItemEvent)
	 */
	public void itemStateChanged(ItemEvent e) {
		// on ne prend en compte que la selection
		if ((e.getStateChange() == ItemEvent.SELECTED) && (!selecteur.ignorerEvenements)) {
			// On appel le pcode associé
			selecteur.appelPCode(17);
			// On propage
			if (selecteur.champLie != null) {
				selecteur.champLie.appelPCode(17);
			}
			selecteur.setModifie(true);
		}
	}
}

package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.SwingUtilities;

class InterrupteurItemListener implements ItemListener {
	final WDInterrupteur interrupteur;

	InterrupteurItemListener(WDInterrupteur interrupteur) {
		this.interrupteur = interrupteur;
	}

	public void itemStateChanged(ItemEvent e) {
		// Si le champ n'est pas en train de positionner sa valeur, alors on
		// gère les notifications utilisateur...
		if (!interrupteur.positionnementEnCours)
			SwingUtilities.invokeLater(new InterrupteurModifTask(this));
	}
}

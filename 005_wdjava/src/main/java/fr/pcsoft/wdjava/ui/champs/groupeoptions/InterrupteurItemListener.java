package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import fr.pcsoft.wdjava.ui.UiElement;

class InterrupteurItemListener implements ItemListener {
	
	final WDInterrupteur owner;
	
	InterrupteurItemListener(WDInterrupteur interrupteur) {
		super();
		owner = interrupteur;
	}
	
	public void itemStateChanged(ItemEvent itemevent) {
		if (!owner.ignorerModification) {
			owner.onModifChamp();
			owner.appelPCode(17);
			
			// propagation de l'evenement au parent
			if (owner.fenetreMere != null) {
				 ((UiElement) owner.fenetreMere).appelPCode(17);
			}
		}
	}
}

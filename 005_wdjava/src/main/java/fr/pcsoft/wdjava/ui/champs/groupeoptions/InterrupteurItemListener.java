/*
 * Reacts to each item state change of the owning toggle, unless the owner's settingValue flag is
 * set: it marks the field modified, then fires event 17 on the toggle and on its parent window.
 */
package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import fr.pcsoft.wdjava.ui.ElementPCode;

class InterrupteurItemListener implements ItemListener {
	
	final WDInterrupteur owner;
	
	InterrupteurItemListener(WDInterrupteur interrupteur) {
		super();
		owner = interrupteur;
	}
	
	/**
	 * Runs for both selected and deselected changes, with no state filter.
	 */
	public void itemStateChanged(ItemEvent itemevent) {
		if (!owner.settingValue) {
			owner.onModifChamp();
			owner.appelPCode(17);
			
			// propagation de l'evenement au parent
			if (owner.getFenetreMere() != null) {
				 ((ElementPCode) owner.getFenetreMere()).appelPCode(17);
			}
		}
	}
}

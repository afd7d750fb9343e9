/*
 * On a user selection, runs code 33 on the combo and code 17 on any linked field, then marks the
 * combo modified.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Interception local des evenements sur la combo.
 */
class ComboItemListener implements ItemListener {

	private final WDCombo combo;
	
    ComboItemListener(WDCombo c) {
		combo = c;
	}
	
	public void itemStateChanged(ItemEvent e) {
		// Programmatic changes and DESELECTED events are ignored, so one user change triggers one
		// run.
		if (combo.modificationParProgrammation!=true && (e.getStateChange() == ItemEvent.SELECTED)) {
    		combo.appelPCode(33);
    		if (combo.champLie != null) combo.champLie.appelPCode(17);
    		combo.setModifie(true);
        }
	}

}

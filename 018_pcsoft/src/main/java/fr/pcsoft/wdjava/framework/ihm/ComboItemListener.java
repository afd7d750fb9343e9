/*
 * Reacts to a user selection in a combo: changes made by program and deselection events are
 * ignored, and each new selection runs code 33 on the combo, code 17 on its parent if any, and
 * marks the combo modified.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ComboItemListener implements ItemListener {
    private final WDCombo combo ;
    
    ComboItemListener(WDCombo _combo) {
        combo = _combo ;
    }
    
    public void itemStateChanged(ItemEvent _e) {
        if (combo.selectionParProgrammation) {
            return;
        }

        if (_e.getStateChange() != ItemEvent.SELECTED) {
            return;
        }

        combo.appelPCode(33);
        if (combo.champParent != null) combo.champParent.appelPCode(17);
        combo.setModifie(true);
    }
}

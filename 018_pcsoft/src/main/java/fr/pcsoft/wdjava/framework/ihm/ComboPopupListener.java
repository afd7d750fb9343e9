/*
 * Runs combo code 116 when the drop-down is about to open and 117 when it is about to close,
 * unless the combo ignores events; cancellation does nothing.
 */
package fr.pcsoft.wdjava.framework.ihm;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

class ComboPopupListener implements PopupMenuListener {
    private final WDCombo combo ;
    
    ComboPopupListener(WDCombo _combo) {
        combo = _combo ;
    }
    
    public void popupMenuCanceled(PopupMenuEvent _e) {
        
    }

    public void popupMenuWillBecomeInvisible(PopupMenuEvent _e) {
        if (!WDCombo.isEvenementsIgnores(combo)) combo.appelPCode(117);
    }

    public void popupMenuWillBecomeVisible(PopupMenuEvent _e) {
        if (!WDCombo.isEvenementsIgnores(combo)) combo.appelPCode(116);
    }
}

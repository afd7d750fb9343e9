/*
 * Forwards the popup opening as pcode 116 and its closing as pcode 117, unless the combo's
 * ignorerEvenementsPopup flag is set. Cancellation runs nothing, and closing after a cancel still
 * reports 117 through popupMenuWillBecomeInvisible.
 */
package fr.pcsoft.wdjava.ui.champs.combo;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * Classe WDComboPopupListener
 */
 class WDComboPopupListener implements PopupMenuListener
{
    final WDCombo combo;

     WDComboPopupListener(WDCombo wDCombo)
    {
        super();
        combo = wDCombo;
    }

    public void popupMenuCanceled(PopupMenuEvent event)
    {
    }
    
    public void popupMenuWillBecomeInvisible(PopupMenuEvent pme)
    {
    	if (!combo.ignorerEvenementsPopup)
    		combo.appelPCode(117);
    }
    
    public void popupMenuWillBecomeVisible(PopupMenuEvent pme)
    {
    	if (!combo.ignorerEvenementsPopup)
    		combo.appelPCode(116);
    }
}// WDComboPopupListener - Fin

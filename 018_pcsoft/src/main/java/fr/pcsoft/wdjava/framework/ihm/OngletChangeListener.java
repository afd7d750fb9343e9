/*
 * On each tab change, the tab control's component takes focus first. Only changes not made by
 * program then run code 17 on the control and on its parent, if any, and mark the control
 * modified.
 */
package fr.pcsoft.wdjava.framework.ihm;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class OngletChangeListener implements ChangeListener {
    private final WDOnglet onglet ;
    
    OngletChangeListener(WDOnglet _onglet) {
        onglet = _onglet ;
    }
    
    public void stateChanged(ChangeEvent e) {
        // Mise à jour du focus
        WDOnglet.getComposant(onglet).grabFocus();
        
        if (WDOnglet.isChangementParProgrammation(onglet)) {
            return;
        }

        onglet.appelPCode(17);
        if (onglet.champParent != null) onglet.champParent.appelPCode(17);
        onglet.setModifie(true);
    }
}

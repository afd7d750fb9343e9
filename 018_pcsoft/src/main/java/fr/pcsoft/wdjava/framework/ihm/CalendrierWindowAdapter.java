/*
 * Closes the calendar popup when it loses activation. It hides the dialog, detaches this listener,
 * copies the calendar's value into the field if it differs, queues a PCodeRunnable on the event
 * thread and then returns focus to the field.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDObjet;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.SwingUtilities;

class CalendrierWindowAdapter extends WindowAdapter {
    private final ChampBase champ ;
    private final WDCalendrier calendrier ;
    
    CalendrierWindowAdapter(WDCalendrier _calendrier, ChampBase _champ) {
        super() ;
        calendrier = _calendrier ;
        champ = _champ ;
    }
    
    public void windowDeactivated(WindowEvent _e) {
        WDCalendrier.getDialogue().setVisible(false);   
        // Detached here so later deactivations of the shared dialog no longer reach this field.
        WDCalendrier.getDialogue().removeWindowListener(this) ;
        WDObjet val = calendrier.getValeur();
        if (champ.getValeur().opDiff(val)) {
            champ.setValeur(val) ;
            SwingUtilities.invokeLater(new PCodeRunnable(this)) ;
        }
        champ.prendreFocus() ;
    }
    
    static ChampBase getChamp(CalendrierWindowAdapter _obj) {
        return _obj.champ ;
    }
}

/*
 * Handles each tick of a repeating timer by moving the calendar one month forward or back, then
 * shortens that timer's delay on certain ticks so the paging speeds up while the tick keeps
 * firing. nCount counts the ticks handled since construction and picks the acceleration step.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BlinkActionListener implements ActionListener {
    int nCount;
    private final boolean utiliserPageSuivante ;
    private final CalendrierContext context ;
    
    BlinkActionListener(CalendrierContext _context, boolean _utiliserPageSuivante) {
        context = _context ;
        utiliserPageSuivante = _utiliserPageSuivante ;
        nCount = 0;
    }

    public void actionPerformed(ActionEvent event) {
        boolean b = ObjetWDBase.triMultiple;
        if (utiliserPageSuivante) {
            WDCalendrier.passerMoisSuivant(CalendrierContext.getCalendrier(context));
            if (b) {
                WDCalendrier.passerMoisPrecedent(CalendrierContext.getCalendrier(context));
            }
        } else {
            WDCalendrier.passerMoisPrecedent(CalendrierContext.getCalendrier(context));
        }

        nCount++;
        // Only ticks 1, 2, 6 and 12 change the delay. For example, with a starting delay of 400
        // and triMultiple false, tick 1 gives 200, tick 2 gives 100, ticks 3 to 5 keep 100, tick 6
        // gives 50 and tick 12 forces 20.
        int delay = CalendrierContext.getTimer(context).getDelay();
        
        // Accélération progressive de la répétition
        switch(nCount) {
            case 1:
                delay = delay / 2;
                if (!b) break;
            case 2:
                delay = delay / 2;
                if (!b) break;
            case 6:
                delay = delay / 2;
                if (!b) break;
            case 12:
                delay = 20;
                break;
        }
        
        // The delay is written back only when it differs, so all other ticks leave the timer
        // untouched.
        if (delay != CalendrierContext.getTimer(context).getDelay()) {
            CalendrierContext.getTimer(context).setDelay(delay);
        }
    }
}

/*
 * Dialog owned by a frame and tied to a WDCalendrier; disposing it also clears the static
 * WDCalendrier.fenetrePopup.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.Frame;

import javax.swing.JDialog;

class CalendarDialog extends JDialog{
    final WDCalendrier calendar;
    
    CalendarDialog(WDCalendrier calendrier, Frame frame) {
        super(frame);
        this.calendar=calendrier;
    }

    @Override
    public void dispose() {
        super.dispose();
        WDCalendrier.fenetrePopup = null;
    }
    
}

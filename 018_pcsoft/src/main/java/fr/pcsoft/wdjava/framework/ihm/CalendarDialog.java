package fr.pcsoft.wdjava.framework.ihm;

import java.awt.Frame;

import javax.swing.JDialog;

/// Boîte de dialogue à utiliser pour la liste déroulant la sélection de la date
class CalendarDialog extends JDialog
{
    CalendarDialog(WDCalendrier p_calendar,Frame p_f) {
        super(p_f);
        calendar=p_calendar;
    }


    @Override
    public void dispose() {
        super.dispose();
        WDCalendrier.setDialogue((JDialog) null);
    }


    private final WDCalendrier calendar;
}

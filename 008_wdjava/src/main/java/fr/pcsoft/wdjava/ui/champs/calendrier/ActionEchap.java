/*
 * Hides the calendar's shared dialoguePopup when the action fires, by calling setVisible(false) on
 * the static field of WDCalendrier; the stored calendar is not consulted.
 */
package fr.pcsoft.wdjava.ui.champs.calendrier;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ActionEchap extends AbstractAction
{
    final WDCalendrier calendrier;

    ActionEchap(WDCalendrier cal)
    {
        calendrier = cal;
    }

    public void actionPerformed(ActionEvent e)
    {
        fr.pcsoft.wdjava.ui.champs.calendrier.WDCalendrier.dialoguePopup.setVisible(false);
    }
}

/*
 * Forwards every action event it receives to the on/off button's left-click handler; the event's
 * own details are ignored.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Transmet le clic au bouton on/off
class BoutonOnOffClickListener implements ActionListener
{
    private final WDBoutonOnOff button;

    BoutonOnOffClickListener( WDBoutonOnOff button )
    {
        this.button = button;
    }

    public void actionPerformed(ActionEvent event)
    {
        button.clicSurBoutonGauche();
    }
}

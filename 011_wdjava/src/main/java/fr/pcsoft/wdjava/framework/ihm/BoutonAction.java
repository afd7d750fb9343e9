/*
 * Swing action for a WDBouton that runs the button's event code 18 through appelPCode each time it
 * is performed, ignoring the event's details.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class BoutonAction extends AbstractAction {
    private final WDBouton bouton;

    BoutonAction(WDBouton wDBouton) {
        this.bouton = wDBouton;
    }

    public void actionPerformed(ActionEvent e) {
        this.bouton.appelPCode(18);
    }
}

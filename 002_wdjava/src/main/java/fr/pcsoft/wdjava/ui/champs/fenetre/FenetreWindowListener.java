/*
 * Window listener for a WDFenetre. Activation marks the window active in FocusManager and queues
 * an ActivationTask, or sets activationPending if the window is not yet initialized. Deactivation
 * calls appelPCode(12) only when both notifyDeactivation and initialized are set.
 */
package fr.pcsoft.wdjava.ui.champs.fenetre;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.SwingUtilities;

import fr.pcsoft.wdjava.core.exception.WDExecutionException;
import fr.pcsoft.wdjava.ui.focus.FocusManager;

class FenetreWindowListener extends WindowAdapter {
    final WDFenetre fenetre;

    FenetreWindowListener(WDFenetre fenetreWindow) {
        super();
        this.fenetre = fenetreWindow;
    }

    @Override
    public void windowOpened(WindowEvent e) {
    }

    @Override
    public void windowActivated(WindowEvent e) {
        FocusManager.getInstance().setActiveFenetre(fenetre);
        if (fenetre.initialized) {
            SwingUtilities.invokeLater(new ActivationTask(this));
        } else {
            fenetre.activationPending = true;
        }
    }

    @Override
    public void windowDeactivated(WindowEvent e) {
        if(fenetre.notifyDeactivation && fenetre.initialized)
            fenetre.appelPCode(12);
    }

    @Override
    public void windowClosing(WindowEvent e) {
        // When a child field is showing and its state is 0, the close request goes to the child
        // through appelPCode(18) instead of ferme, and the window stays open.
        if (fenetre.childChamp != null && (fenetre.childChamp.getCompPrincipal().isShowing() && fenetre.childChamp._getEtat() == 0)) {
            fenetre.childChamp.appelPCode(18);
            return;
        }

        try {
         fenetre.ferme(true,true,null);
      } catch(WDExecutionException e1) {
      }
    }

}

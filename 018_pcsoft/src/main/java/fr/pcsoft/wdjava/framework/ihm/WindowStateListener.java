/*
 * Passes Swing window events on to the WDFenetre: opening, closing, activation and deactivation
 * notify the window's listeners with codes 0, 1, 2 and 3. Closing first lets a cancel field stop
 * the close, then closes the window; activation and deactivation also update the focused field,
 * the activee flag and PCode 12.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.exception.WDFermetureException;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.SwingUtilities;

class WindowStateListener extends WindowAdapter {
    WindowStateListener(WDFenetre p_f) {
        fen=p_f;
    }

    // Evenement fermeture de fenêtre par l'IHM
    @Override
    public void windowClosing(WindowEvent e) {
        // A visible cancel field in state 0 runs PCode 18 first; with WDFlags.flag false the close
        // stops there.
        if ((fen.champAnnulation != null) && fen.champAnnulation.getCompPrincipal().isShowing() && (fen.champAnnulation._getEtat() == 0)) {
            fen.champAnnulation.appelPCode(18);
            if (!WDFlags.flag){
                return;
            }
        }
        // Closing exceptions are ignored so the listeners are still told about the closing.
        try {
            fen.ferme(true, true, null);
        } catch (WDFermetureException fe) {
            // On ne traite pas d'exception de fenêtre ici
        }
        WDFenetre.notifierEcouteurs(fen, e, 1);
    }


    // Evenement d'ouverture de fenêtre par l'IHM
    @Override
    public void windowOpened(WindowEvent e) {
        WDFenetre.notifierEcouteurs(fen, e, 0);
    }


    // Evenement d'activation de la fenêtre par l'IHM
    @Override
    public void windowActivated(WindowEvent e) {
        WDProjet.getInstance().setChampFocus(fen);
        if(fen.evenementsActives){
            // The event work is queued to run after the current event; on this path activee is set
            // only when WDFlags.flag is true.
            SwingUtilities.invokeLater(new WindowEventTask(this));
            if (WDFlags.flag){
                fen.activee =true;
            }
        }else{
            fen.activee =true;
        }
        WDFenetre.notifierEcouteurs(fen, e, 2);
    }


    // Evenement de désactivation de la fenêtre par l'IHM
    @Override
    public void windowDeactivated(WindowEvent e) {
        // Deactivation of a window that is not open is ignored entirely.
        if (fen.ouverte) {
            if(fen.evenementsActives) {
                fen.appelPCode(12);
            }
            WDFenetre.notifierEcouteurs(fen, e, 3);
        }
    }


    static WDFenetre getFenetre(WindowStateListener p_listener) {
        return p_listener.fen;
    }


    private final WDFenetre fen;
}

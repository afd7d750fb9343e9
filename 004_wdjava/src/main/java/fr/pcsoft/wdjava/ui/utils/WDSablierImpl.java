/*
 * Adapts the busy indicator of the window that is current at construction time to the Popup
 * interface. The window is read once from the calling context. While it is held, show asks it to
 * display the indicator and hide asks it to hide it, and once hiding reports success the adapter
 * releases the window. After that release every method does nothing and isDestroyed returns true,
 * so an instance serves one cycle only. Message text, delay and options are ignored.
 */
package fr.pcsoft.wdjava.ui.utils;

import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public class WDSablierImpl implements Popup {
    private WDFenetre fenetre = null;

    public WDSablierImpl() {
        // The context's current window is cast to WDFenetre. If there is none, the field stays
        // null and the adapter starts out destroyed.
        final WDFenetre fenetreContexte = (WDFenetre)WDAppelContexte.getContexte().getFenetreCourante();
        if (fenetreContexte != null) {
            this.fenetre = fenetreContexte;
        }
    }
    
    @Override
    public int getOptions() {
        return 0;
    }

    @Override
    public boolean isDestroyed() {
        return this.fenetre == null;
    }

    @Override
    public void destroy() {
        try {
            if (this.fenetre == null) {
                return;
            }
            // Calls masquerSablier with an empty loop body until it returns true, so the loop runs
            // for as long as the window keeps returning false.
            while (!this.fenetre.masquerSablier()) {
                
            }
        }
        finally {
            // The window is released even if hiding throws, so later calls never reach the same
            // window again.
            this.fenetre = null;
        }
    }

    @Override
    public void show(final String s) {
        this.show(s, 0);
    }

    @Override
    public void show(final String s, final int n) {
        if (this.fenetre != null) {
            this.fenetre.afficherSablier();
        }
    }

    @Override
    public void hide() {
        // Only a true result leads to destroy, which then calls masquerSablier again until it
        // returns true. A false result leaves the window held.
        if (this.fenetre != null && this.fenetre.masquerSablier()) {
            this.destroy();
        }
    }

    @Override
    public void updateMessage(final String s) {
    }

    @Override
    public void updateUI() {
    }

    @Override
    public boolean isShown() {
        // Asks the window each time rather than tracking the shown state locally.
        return this.fenetre != null && this.fenetre.isSablierAffiche();
    }
    
}

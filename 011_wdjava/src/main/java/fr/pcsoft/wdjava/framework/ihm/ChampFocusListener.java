/*
 * Focus listener for a Champ that records the focused field in the call context. Once the parent
 * window has finished opening, it also runs the field's gain or loss event codes and propagates
 * the focus event, with 0 for gained and 1 for lost.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

class ChampFocusListener implements FocusListener {
    private final Champ owner;

    ChampFocusListener(Champ champ) {
        this.owner = champ;
    }

    public void focusGained(FocusEvent e) {
        // Recorded before the window check, so this happens even while the window is still
        // opening.
        WDAppelContexte.getContexte().setChampFocus(this.owner);
        if (this.owner.parentWindow != null && this.owner.parentWindow.getFinOuverture()) {
            this.owner.appelPCode(11);
            // Codes 15 on gain and 16 on loss are skipped around a temporary loss, so a field that
            // briefly loses focus and regains it only runs codes 11 and 12.
            if (!this.owner.focusTemporarilyLost) {
                this.owner.appelPCode(15);
            }
            this.owner.propagerEvenementFocus(e, 0);
        }
    }

    public void focusLost(FocusEvent e) {
        if (this.owner.parentWindow != null && this.owner.parentWindow.getFinOuverture()) {
            this.owner.appelPCode(12);
            this.owner.focusTemporarilyLost = e.isTemporary();
            if (!this.owner.focusTemporarilyLost) {
                this.owner.appelPCode(16);
            }
            this.owner.propagerEvenementFocus(e, 1);
        }
    }
}

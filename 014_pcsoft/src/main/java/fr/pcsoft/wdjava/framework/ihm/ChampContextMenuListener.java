/*
 * Fills a view's context menu with the field's named contextual menu, which is built by a window:
 * the field's own window, or the field itself when it is a window.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.view.ContextMenu;
import android.view.View;

class ChampContextMenuListener implements View.OnCreateContextMenuListener {
    final ChampConteneur champ;

    ChampContextMenuListener(ChampConteneur champ) {
        this.champ = champ;
    }

    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo info) {
        // A menu that already has entries is left as is, so whatever filled it first wins and
        // entries are never added twice.
        if (menu.size() > 0) {
            return;
        }
        if (this.champ.bMenuContextuel) {
            // The field's window is cast to WDFenetre before the instanceof check, so this cast
            // runs even when the field is itself the window.
            WDFenetre fenetre = (WDFenetre) this.champ.fenetre;
            // A field that is itself a window builds the menu from itself rather than from its
            // parent window.
            if (this.champ instanceof WDFenetre) {
                fenetre = (WDFenetre) this.champ;
            }
            if (fenetre != null) {
                fenetre.creerMenu(menu, this.champ.nomMenuContextuel);
            }
        }
    }
}

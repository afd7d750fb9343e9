package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener gérant l'affichage/masquage des colonnes
 */
class ColumnToggleListener implements ActionListener {

    final WDTableContextMenu menu;

    ColumnToggleListener(final WDTableContextMenu m) {
        menu = m;
    }

    // Gère l'affichage/masquage des colonnes et ajuste la fenêtre
    public void actionPerformed(ActionEvent e) {
        ColumnMenuItem mi = (ColumnMenuItem) e.getSource();

        // With one visible column left, a click that would hide it only restores the check mark,
        // so the table never ends up with no visible column.
        if (WDTableContextMenu.getColumnCount(menu) <= 1 && mi.getColumn().getVisible().getBoolean()) {
            mi.setState(mi.getColumn().isVisible());
        }
        else {
            // Toggles visibility, then re-anchors so the window follows the new table width.
            mi.getColumn().setVisible(!mi.getColumn().isVisible());

            // Ancrage pour ajuster la fenêtre à la largeur de la table
            menu.table.ancrerColonne();
        }
    }
}

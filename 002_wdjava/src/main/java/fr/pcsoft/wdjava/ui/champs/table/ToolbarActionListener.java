package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener gérant les actions du menu contextuel
 */
class ToolbarActionListener implements ActionListener {

    final WDTableContextMenu menu;

    ToolbarActionListener(final WDTableContextMenu m) {
        menu = m;
    }

    // Exécute l'action correspondant à l'élément du menu cliqué
    public void actionPerformed(final ActionEvent e) {
        // Copier toute la table
        if (e.getSource() == WDTableContextMenu.getTableCopyItem(menu)) {
            // Sources are compared by identity with the menu items; an action from any other item
            // falls through and does nothing.
            WDTableContextMenu.copyAllRows(menu);
        }

        // Copier les lignes sélectionnées
        else if (e.getSource() == WDTableContextMenu.getSelectionCopyItem(menu)) {
            // Copies only the rows that are currently selected.
            WDTableContextMenu.copySelectedRows(menu);
        }

        // Copier la cellule sélectionnée
        else if (e.getSource() == WDTableContextMenu.getCellCopyItem(menu)) {
            // Copies the text of the single selected cell.
            WDTableContextMenu.copyCellText(menu);
        }
    }
}

/*
 * Key listener for a WDTableFichier that moves its vertical scroll bar for Page Up, Page Down, Up
 * and Down, and adds to the selection on Ctrl+A. In directScroll mode each navigation key scrolls
 * without consuming the event. Otherwise it scrolls only when the selection already sits on the
 * first or last visible row, and then it consumes the key and keeps the selection on that edge
 * row. Without a scroll pane nothing happens.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JScrollBar;

class TableFichierKeyAdapter extends KeyAdapter {
    private final WDTableFichier table;

    TableFichierKeyAdapter(WDTableFichier table) {
        this.table = table;
    }

    public void keyPressed(KeyEvent e) {
        if (this.table.scrollPane != null) {
            JScrollBar jsc = this.table.scrollPane.getVerticalScrollBar();
            switch (e.getKeyCode()) {
                // 33 is VK_PAGE_UP. A page is row height times visible rows, e.g. 20 px × 10 rows
                // = 200 px; setValue clamps the result to the scroll bar's range.
                case 33:
                    if (this.table.directScroll) {
                        jsc.setValue(jsc.getValue() - (WDTableFichier.getRowHeightOf(this.table) * WDTableFichier.getNbVisibleRowsOf(this.table)));
                        return;
                    } else if (this.table.tableView.getSelectedRow() == 0) {
                        jsc.setValue(jsc.getValue() - (WDTableFichier.getRowHeightOf(this.table) * WDTableFichier.getNbVisibleRowsOf(this.table)));
                        e.consume();
                        this.table.tableView.setRowSelectionInterval(0, 0);
                        return;
                    } else {
                        return;
                    }
                // 34 is VK_PAGE_DOWN; with 10 visible rows, the edge row is index 9.
                case 34:
                    if (this.table.directScroll) {
                        jsc.setValue(jsc.getValue() + (WDTableFichier.getRowHeightOf(this.table) * WDTableFichier.getNbVisibleRowsOf(this.table)));
                        return;
                    } else if (this.table.tableView.getSelectedRow() == WDTableFichier.getNbVisibleRowsOf(this.table) - 1) {
                        jsc.setValue(jsc.getValue() + (WDTableFichier.getRowHeightOf(this.table) * WDTableFichier.getNbVisibleRowsOf(this.table)));
                        e.consume();
                        this.table.tableView.setRowSelectionInterval(WDTableFichier.getNbVisibleRowsOf(this.table) - 1, WDTableFichier.getNbVisibleRowsOf(this.table) - 1);
                        return;
                    } else {
                        return;
                    }
                // 38 is VK_UP and 40 is VK_DOWN; they follow the same pattern but move by a single
                // row height.
                case 38:
                    if (this.table.directScroll) {
                        jsc.setValue(jsc.getValue() - WDTableFichier.getRowHeightOf(this.table));
                        return;
                    } else if (this.table.tableView.getSelectedRow() == 0) {
                        jsc.setValue(jsc.getValue() - WDTableFichier.getRowHeightOf(this.table));
                        e.consume();
                        this.table.tableView.setRowSelectionInterval(0, 0);
                        return;
                    } else {
                        return;
                    }
                case 40:
                    if (this.table.directScroll) {
                        jsc.setValue(jsc.getValue() + WDTableFichier.getRowHeightOf(this.table));
                        return;
                    } else if (this.table.tableView.getSelectedRow() == WDTableFichier.getNbVisibleRowsOf(this.table) - 1) {
                        jsc.setValue(jsc.getValue() + WDTableFichier.getRowHeightOf(this.table));
                        e.consume();
                        this.table.tableView.setRowSelectionInterval(WDTableFichier.getNbVisibleRowsOf(this.table) - 1, WDTableFichier.getNbVisibleRowsOf(this.table) - 1);
                        return;
                    } else {
                        return;
                    }
                case 65:
                    // 65 is VK_A; modifiers equal to 2 means exactly CTRL_MASK, so Ctrl+Shift+A
                    // does not match.
                    if (e.getModifiers() == 2) {
                        this.table.ajouterSelection();
                        e.consume();
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }
}

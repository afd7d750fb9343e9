/*
 * Runnable run after Enter in a WDTable, with columns[0] as the target column. Past the last
 * column it closes editing when the row is the virtual row, and otherwise moves to column 0 of the
 * next row. Any other target cell is edited, selected, focused and scrolled into view. The
 * programmatic-selection flag brackets the selection changes made here.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.table.EditableCell;

import java.awt.event.KeyEvent;

class TableEnterKeyTask implements Runnable {
    private final int[] columns;
    private final int row;
    private final KeyEvent keyEvent;
    private final WDTable table;

    TableEnterKeyTask(WDTable table, int[] column, int row, KeyEvent keyEvent) {
        this.table = table;
        this.columns = column;
        this.row = row;
        this.keyEvent = keyEvent;
    }

    public void run() {
        // Example: with 4 columns, a target of 4 lies past the last index, 3.
        if (this.columns[0] == this.table.getTable().getColumnCount()) {
            if (this.row == this.table.virtualRowIndex) {
                // Closing the edit on the virtual row: run code 20, mark no row as edited and
                // leave the row plainly selected.
                this.table.setSelectionParProgrammation(true);
                this.table.tableView.clearSelection();
                this.table.tableView.getCellEditor().stopCellEditing();
                this.table.appelPCode(20);
                this.table.setLigneEditee(-1);
                this.table.setLigneEnEdition(false);
                this.table.tableView.setRowSelectionInterval(this.row, this.row);
                this.table.currentRow = this.row;
                this.table.setSelectionParProgrammation(false);
                return;
            }
            // Column 0 is selected first so the next-row selection starts on the first cell.
            this.table.tableView.setColumnSelectionInterval(0, 0);
            this.table.selectionnerCelluleLigneSuivante(this.keyEvent);
            return;
        }
        this.table.setSelectionParProgrammation(true);
        this.table.editerCellule(this.row, this.columns[0]);
        this.table.tableView.changeSelection(this.row, this.columns[0], false, false);
        ((EditableCell) this.table.tableView.getCellEditor(this.row, this.columns[0])).getComponent().grabFocus();
        this.table.celluleVisible(this.row, this.columns[0]);
        this.table.setSelectionParProgrammation(false);
    }
}

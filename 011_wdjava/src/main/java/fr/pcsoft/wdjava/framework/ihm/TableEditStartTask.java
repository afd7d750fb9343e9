/*
 * Runnable that opens a WDTable row for editing. It runs event code 20, selects the row and
 * records it as edited and current, then starts the editor on the cell, gives the editor component
 * focus, scrolls the cell into view and selects its column. Only columns[0] is used, and the cell
 * editor must be an EditableCell for the cast to succeed.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.table.EditableCell;

class TableEditStartTask implements Runnable {
    private final int row;
    private final int[] columns;
    private final WDTable table;

    TableEditStartTask(WDTable table, int row, int[] column) {
        this.table = table;
        this.row = row;
        this.columns = column;
    }

    public void run() {
        this.table.appelPCode(20);
        this.table.tableView.setRowSelectionInterval(this.row, this.row);
        this.table.setLigneEditee(this.row);
        this.table.currentRow = this.row;
        this.table.editerCellule(this.row, this.columns[0]);
        this.table.tableView.setEditingRow(this.row);
        this.table.tableView.setEditingColumn(this.columns[0]);
        ((EditableCell) this.table.tableView.getCellEditor(this.row, this.columns[0])).getComponent().grabFocus();
        this.table.celluleVisible(this.row, this.columns[0]);
        this.table.tableView.setColumnSelectionInterval(this.columns[0], this.columns[0]);
    }
}

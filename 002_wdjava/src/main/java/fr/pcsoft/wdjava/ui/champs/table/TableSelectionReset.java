/*
 * Runnable that, when run, sets the table's programmatic-selection flag back to false.
 */
package fr.pcsoft.wdjava.ui.champs.table;

class TableSelectionReset implements Runnable {
    final WDTable table;

    TableSelectionReset(WDTable wdtable) {
        table = wdtable;
    }

    public void run() {
        table.setSelectionParProgrammation(false);
    }
}

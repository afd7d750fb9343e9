/*
 * Task whose run sets the table's programmatic-selection flag back to false.
 */
package fr.pcsoft.wdjava.framework.ihm;

class TableSelectionClearRunnable implements Runnable {
    private final WDTable table ;
    
    TableSelectionClearRunnable(WDTable _table) {
        super();
        table = _table ;
    }

    public void run() {
        table.setSelectionParProgrammation(false) ;
    }
}

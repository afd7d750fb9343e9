/*
 * Task whose run sets the table's programmatic-selection flag back to false.
 */
package fr.pcsoft.wdjava.framework.ihm;

class TableSelectionResetRunnable implements Runnable {
    private final WDTable table ;
    
    TableSelectionResetRunnable(WDTable _table) {
        table = _table;
    }
    
    public void run() {
        table.setSelectionParProgrammation(false) ;
    }
}

/*
 * Runnable that, when run, calls setSelectionParProgrammation with false on the table it was
 * given.
 */
package fr.pcsoft.wdjava.ui.champs.table;

class ResetSelectionAfterEditTask implements Runnable {

    final WDTable table;

    ResetSelectionAfterEditTask( WDTable table ) {
        this.table = table;
    }

    public void run() {
        this.table.setSelectionParProgrammation( false );
    }

}

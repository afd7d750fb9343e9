/*
 * Applies the table's stored horizontal scroll bar policy to its scroll pane when run, and does
 * nothing while no scroll pane exists.
 */
package fr.pcsoft.wdjava.ui.champs.table;

class ScrollBarPolicyTask implements Runnable {

    final WDTable table;

    ScrollBarPolicyTask( WDTable table ) {
        this.table = table;
    }

    public void run() {
        if( this.table.scrollPane != null ) {
            this.table.scrollPane.setHorizontalScrollBarPolicy( this.table.horizontalScrollBarPolicy );
        }
    }

}

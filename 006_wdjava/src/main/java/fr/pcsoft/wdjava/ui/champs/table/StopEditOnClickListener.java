/*
 * On a left-button click, ends the table's current cell edit through stopperEdition if its JTable
 * is editing.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

class StopEditOnClickListener extends MouseAdapter {

    final WDTable table;

    StopEditOnClickListener( WDTable table ) {
        super();
        this.table = table;
    }

    @Override
    public void mouseClicked( MouseEvent me ) {
        // Clicks with any other button are ignored, and no edit is stopped when none is in
        // progress.
        if( SwingUtilities.isLeftMouseButton( me ) ) {
            if( this.table.jTable.isEditing() ) {
                this.table.stopperEdition();
            }
        }
    }

}

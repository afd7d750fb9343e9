/*
 * Action that calls selectionnerTout with false on the table, and does nothing when the table is
 * not in multiselection mode.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class SelectAllAction extends AbstractAction {

    final WDTable table;

    SelectAllAction( WDTable table ) {
        super();
        this.table = table;
    }

    public void actionPerformed( ActionEvent e ) {
        if( this.table.isMultiselection() ) {
            this.table.selectionnerTout( false );
        }
    }

}

/*
 * Reports a table's selection changes once they settle: intermediate adjusting events are ignored,
 * and the lead selection index, which Swing gives as -1 when there is no lead, is passed to the
 * table.
 */
package fr.pcsoft.wdjava.framework.ihm;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class TableSelectionListener implements ListSelectionListener {

	public void valueChanged( ListSelectionEvent e )	{
		if( !e.getValueIsAdjusting() )
			table._notifLigneSelectionnee( ((javax.swing.ListSelectionModel) e.getSource()).getLeadSelectionIndex() );
	}
	
	TableSelectionListener( WDTable p_table ){
		super();
		table= p_table;
	}
	
	final WDTable table;

}

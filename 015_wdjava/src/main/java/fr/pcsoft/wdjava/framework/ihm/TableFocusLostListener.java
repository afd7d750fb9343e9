/*
 * Hides the table's search zone whenever the component it listens to loses focus, whether the loss
 * is temporary or permanent.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class TableFocusLostListener extends FocusAdapter {

	final WDTable table;

	TableFocusLostListener( WDTable p_table ){
		table = p_table;
	}

	@Override
	public void focusLost( FocusEvent p_event ){
		table.cacherZoneDeRecherche();
	}
}

/*
 * Hides the table's search zone on every mouse press, whatever the button or position.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TableMouseListener extends MouseAdapter {

	final WDTable table;

	TableMouseListener( WDTable p_table ){
		table = p_table;
	}

	@Override
	public void mousePressed( MouseEvent p_event ){
		table.cacherZoneDeRecherche();
	}
}

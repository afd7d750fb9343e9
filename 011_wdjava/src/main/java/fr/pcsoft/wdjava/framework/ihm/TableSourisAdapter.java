/*
 * Hides the table's search zone whenever the mouse is pressed on the component this adapter is
 * attached to.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TableSourisAdapter extends MouseAdapter {
	private final WDTable table;

	TableSourisAdapter(WDTable table) {
		super();
		this.table = table;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.awt.event.MouseAdapter#mousePressed(java.awt.event.MouseEvent)
	 */
	public void mousePressed(MouseEvent e) {
		table.cacherZoneDeRecherche();
	}
}

/*
 * Each time the table is resized and zoneRecherche exists, the search zone is hidden and the
 * columns are re-anchored; nothing happens when zoneRecherche is null.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class TableResizeListener extends ComponentAdapter {
	final WDTable table;
	TableResizeListener(final WDTable _table) {table = _table;}
	@Override
	public void componentResized(final ComponentEvent _e) {
		if(table.zoneRecherche!=null){
			table.cacherZoneDeRecherche();
			table.ancrerColonne();
		}
	}
}

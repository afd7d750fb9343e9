/*
 * Mouse adapter tied to a WDTable that overrides no callbacks, so it ignores every event.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.MouseAdapter;

class WDTableSourisListener extends MouseAdapter  {
	WDTableSourisListener(WDTable pTable) {
		super();
		table = pTable;
	}
	private final WDTable table;

}

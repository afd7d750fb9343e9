/*
 * Runnable that applies the table's stored horizontal scroll-bar policy to its scroll pane, if one
 * exists.
 */
package fr.pcsoft.wdjava.ui.champs.table;

class ScrollPolicyUpdater implements Runnable {
	final WDTable table;
	
	ScrollPolicyUpdater(WDTable wdTable) {
		table = wdTable;
	}
	
	public void run() {
		if (table.scrollPane != null) {
			table.scrollPane.setHorizontalScrollBarPolicy(table.horizontalScrollBarPolicy);
		}
	}
}

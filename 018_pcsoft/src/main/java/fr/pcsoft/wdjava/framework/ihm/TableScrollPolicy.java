/*
 * Runnable that applies the table's current horizontal scroll bar policy to its scroll pane,
 * skipping a table without one.
 */
package fr.pcsoft.wdjava.framework.ihm;

class TableScrollPolicy implements Runnable {
	private final WDTable table;

	TableScrollPolicy(WDTable table) {
		this.table = table;
	}

	public void run() {
		if (table.scrollPane != null)
			table.scrollPane.setHorizontalScrollBarPolicy(WDTable.getScrollPolicy(table));
	}
}

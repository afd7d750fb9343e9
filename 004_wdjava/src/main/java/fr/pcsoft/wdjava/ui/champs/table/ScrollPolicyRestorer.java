/*
 * Runnable that reapplies the table's stored horizontal scroll bar policy to its scroll pane, and
 * does nothing while no scroll pane exists.
 */
package fr.pcsoft.wdjava.ui.champs.table;

class ScrollPolicyRestorer implements Runnable {
	final WDTable table;

	ScrollPolicyRestorer(WDTable table) {
		this.table = table;
	}

	public void run() {
		if (table.scrollPane != null) {
			table.scrollPane.setHorizontalScrollBarPolicy(table.horizontalScrollBarPolicy);
		}
	}
}

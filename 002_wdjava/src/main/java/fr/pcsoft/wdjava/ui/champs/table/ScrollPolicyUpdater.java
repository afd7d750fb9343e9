/*
 * When run, applies the table's stored horizontal scroll bar policy to its scroll pane, if it has
 * one.
 */
package fr.pcsoft.wdjava.ui.champs.table;

class ScrollPolicyUpdater implements Runnable {

	final WDTable table;

	ScrollPolicyUpdater(WDTable addTable) {
		table = addTable;
	}

	public void run() {
		if (table.scrollPane != null) {
			table.scrollPane.setHorizontalScrollBarPolicy(table.politiqueAscenseurHorizontal);
		}
	}

}

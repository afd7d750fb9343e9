/*
 * A JScrollPane that only keeps a reference to its WDTableFichier and adds no behavior of its own.
 */
package fr.pcsoft.wdjava.framework.ihm;

import javax.swing.JScrollPane;

class TableFichierScrollPane extends JScrollPane {
	private final WDTableFichier table;

	TableFichierScrollPane(WDTableFichier table) {
		super();
		this.table = table;
	}
}

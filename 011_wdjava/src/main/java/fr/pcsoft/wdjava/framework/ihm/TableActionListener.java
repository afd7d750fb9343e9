/*
 * Action listener that shows the table's context menu when fired, passing null as the second
 * argument of afficherPour.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Ouverture du menu contextuel de la table.
 */
class TableActionListener implements ActionListener {

	private final WDTable table;

	TableActionListener(WDTable t) {
		table = t;
	}

	public void actionPerformed(ActionEvent e) {
		TableContextMenu.afficherPour(WDTable.getMenuContextuel(table),null);
	}

}

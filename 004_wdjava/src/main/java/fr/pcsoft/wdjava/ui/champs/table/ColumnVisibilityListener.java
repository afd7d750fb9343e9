/*
 * Toggles a column's visibility from its ColumnMenuItem in the table context menu, then calls the
 * table's ancrerColonne. When _access$2900 on the menu returns 1 or less and the column is
 * visible, the toggle is refused and the item's check state is reset to the column's visibility.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Gestion du clic sur un checkbox.
 */
class ColumnVisibilityListener
		implements ActionListener {
	final WDTableContextMenu menu;

	ColumnVisibilityListener(WDTableContextMenu contextMenu) {
		menu = contextMenu;
	}

	public void actionPerformed(ActionEvent e) {
		ColumnMenuItem colcheck = (ColumnMenuItem) e
				.getSource();
		if (WDTableContextMenu._access$2900(menu) <= 1
				&& colcheck.getColumn()
						.getVisible().getBoolean()) {
			colcheck.setState(colcheck.getColumn()
					.isVisible());
		} else {
			colcheck.getColumn().setVisible(
					!colcheck.getColumn().isVisible());
			menu.table.ancrerColonne();
		}
	}

}

/*
 * Toggles a column's visibility from its context-menu checkbox, then re-anchors the table's
 * columns.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Filter les colonnes non visibles
 */
class MenuColonneActionListener implements ActionListener {

	private final TableContextMenu menu;

	MenuColonneActionListener(TableContextMenu m) {
		menu = m;
	}

	public void actionPerformed(ActionEvent e) {
		MenuCheckBoxItem check = (MenuCheckBoxItem) e.getSource();
		// Hiding the last visible column is refused: the checkbox is reset to the model's
		// visibility, which is still true, so at least one column stays shown.
		if ((TableContextMenu.getNbColonnesVisibles(menu)<=1) && check.getItemModel().getVisible().getBoolean()) {
			check.setState(check.getItemModel().getVisible().getBoolean());
		} else {
			check.getItemModel().setVisible(!check.getItemModel().getVisible().getBoolean());
			TableContextMenu.getTable(menu).ancrerColonne();
		}
	}

}

/*
 * Sends the table context menu's copy items to the matching copy routine by comparing the event
 * source with each menu item in turn.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Gestion du menu contextuel en fonction de l'origine de l'appel.
 */
class MenuActionListener implements ActionListener {

	private final TableContextMenu menu;

	MenuActionListener(TableContextMenu m) {
		menu = m;
	}

	public void actionPerformed(ActionEvent e) {
		// The source is checked by identity, and a source matching none of the three items is
		// ignored.
		if (e.getSource() == TableContextMenu.getMenuItemCopierSelection(menu)) {
			TableContextMenu.copierLignesSelectionneesPour(menu);
		} else if (e.getSource() == TableContextMenu.getMenuItemCopierCellule(menu)) {
			TableContextMenu.copierToutesLignesPour(menu);
		} else if (e.getSource() == TableContextMenu.getMenuItemValeurCellule(menu)) {
            TableContextMenu.copierCellulePour(menu);
        }
	}

}

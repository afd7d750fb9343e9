/*
 * Refreshes the state of the table context menu's items each time just before the menu appears;
 * closing or cancelling the menu does nothing.
 */
package fr.pcsoft.wdjava.framework.ihm;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * Filter les colonnes non visible
 */
class MenuPopupListener implements PopupMenuListener {

	private final TableContextMenu menu;

	MenuPopupListener(TableContextMenu m) {
		menu = m;
	}

	public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
		TableContextMenu.mettreAJourEtatPour(menu);
	}

	public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
	}

	public void popupMenuCanceled(PopupMenuEvent e) {
	}

}

package fr.pcsoft.wdjava.ui.menu;

import javax.swing.JPopupMenu;

/**
 * Un popup qui n'accepte pas le focus.
 */
class NonFocusablePopupMenu extends JPopupMenu {

	final WDMenuContextuel menu;

	NonFocusablePopupMenu(WDMenuContextuel m) {
		super();
		menu = m;
	}

	@Override
	public boolean isFocusable() {
		return false;
	}
}

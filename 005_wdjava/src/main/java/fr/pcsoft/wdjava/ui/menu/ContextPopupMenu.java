/*
 * Popup menu that keeps a link to its WDMenuContextuel and never takes keyboard focus.
 */
package fr.pcsoft.wdjava.ui.menu;

import javax.swing.JPopupMenu;

class ContextPopupMenu extends JPopupMenu {
	
	final WDMenuContextuel contextMenu;
	
	ContextPopupMenu(WDMenuContextuel contextMenu) {
		this.contextMenu=contextMenu;
	}
	
	@Override
	public boolean isFocusable() {
		return false;
	}
	
}

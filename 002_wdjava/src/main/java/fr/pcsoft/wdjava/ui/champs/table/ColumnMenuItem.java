/*
 * Context-menu item tied to one table column, taking its font from the owning WDTableContextMenu;
 * release runs the parent release, then drops the column reference.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonne;
import fr.pcsoft.wdjava.ui.menu.WDMenuItem;

class ColumnMenuItem extends WDMenuItem {

	private WDColonne column;

	final WDTableContextMenu menu;

	protected ColumnMenuItem(final WDTableContextMenu m, final WDColonne c, boolean visible) {
		super(visible);
		menu = m;
		column = c;
		setFont(WDTableContextMenu.getMenuFont(menu));
	}

	@Override
	public void release() {
		super.release();
		column = null;
	}

	protected WDColonne getColumn() {
		return column;
	}
}

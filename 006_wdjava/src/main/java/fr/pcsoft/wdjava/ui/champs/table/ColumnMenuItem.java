/*
 * A menu entry tied to one table column and set in the navigation bar's menu font; release runs
 * the base cleanup and then drops the column reference.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonne;
import fr.pcsoft.wdjava.ui.menu.BaseMenuItem;

class ColumnMenuItem extends BaseMenuItem {
	final NavigationBar navigationBar;
	private WDColonne column;

	protected ColumnMenuItem(NavigationBar navigationBar, WDColonne column, boolean checkable) {
		super(checkable);
		this.navigationBar = navigationBar;
		this.column = column;
		setFont(NavigationBar.getMenuFont(navigationBar));
	}

	@Override
	public void release() {
		super.release();
		// After release, getColumn returns null.
		column = null;
	}

	protected WDColonne getColumn() {
		return column;
	}
}

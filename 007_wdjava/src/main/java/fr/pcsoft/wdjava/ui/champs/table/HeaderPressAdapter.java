/*
 * Holds a table reference but overrides no mouse callbacks.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.event.MouseAdapter;

class HeaderPressAdapter extends MouseAdapter
{
	final WDTable table;

	HeaderPressAdapter(WDTable table)
	{
		this.table=table;
	}
}

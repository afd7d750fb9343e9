/*
 * Hides the table's search area on any mouse press it receives.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SearchAreaMouseListener extends MouseAdapter
{
	final WDTable table;

	SearchAreaMouseListener(WDTable table)
	{
		this.table=table;
	}

	@Override
	public void mousePressed(MouseEvent me)
	{
		table.hideSearchArea();
	}
}

/*
 * Mouse listener that hides the table's search zone on any press, whatever the position or button.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SearchZoneMouseAdapter extends MouseAdapter
{

	SearchZoneMouseAdapter(WDTable wdtable)
	{
		super();
		table = wdtable;
	}

	@Override
	public void mousePressed(MouseEvent mouseevent)
	{
		table.cacherZoneDeRecherche();
	}

	final WDTable table;
}

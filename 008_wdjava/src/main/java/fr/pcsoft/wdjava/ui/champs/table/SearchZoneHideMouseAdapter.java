/*
 * Mouse listener that hides the table's search zone through cacherZoneDeRecherche whenever a mouse
 * button is pressed.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SearchZoneHideMouseAdapter extends MouseAdapter
{
	final WDTable table;

	/**
	 * Constructeur
	 */
	SearchZoneHideMouseAdapter(WDTable wdTable)
	{
		super();

		table = wdTable;
	}
	
	public void mousePressed(MouseEvent e)
	{
		table.cacherZoneDeRecherche();
	}
}

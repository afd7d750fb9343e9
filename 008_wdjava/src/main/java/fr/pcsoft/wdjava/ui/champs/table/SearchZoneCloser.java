package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Listener de masquage de la zone de recherche suite à une interaction avec
 * bouton souris.
 */
class SearchZoneCloser extends MouseAdapter
{
	final WDTable table;

	/**
	 * Constructeur
	 */
	SearchZoneCloser(WDTable wdTable)
	{
		table = wdTable;
	}
	
   public void mousePressed(MouseEvent e)
	{
		table.cacherZoneDeRecherche();
	}
}

package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Listener de masquage de la zone de recherche suite à une perte du focus.
 */
class SearchZoneFocusAdapter extends FocusAdapter
{
	final WDTable table;

	/**
	 * Constructeur
	 */
	SearchZoneFocusAdapter(WDTable wdTable)
	{
		table = wdTable;
	}
	
   public void focusLost(FocusEvent e)
	{
		table.cacherZoneDeRecherche();
	}
}

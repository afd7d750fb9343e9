/*
 * On resize, when the table's input-mode flag no longer matches whether vertical scrolling is
 * allowed, the search zone is hidden, the column is anchored and the flag is set to match, so the
 * work runs only when the two differ.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class EcouteurRedimensionTable extends ComponentAdapter
{

	private final WDTable tableau;
	
	EcouteurRedimensionTable(WDTable id)
	{
		super();
		tableau = id;
	}

	public void componentResized(ComponentEvent e)
	{
		if (WDTable.isModeSaisieActif(tableau) != WDTable.isDefilementVerticalAutorise(tableau)) 
		{
			tableau.cacherZoneDeRecherche();
			tableau.ancrerColonne();
			WDTable.setModeSaisieActif(tableau, WDTable.isDefilementVerticalAutorise(tableau));
		}
	}
}

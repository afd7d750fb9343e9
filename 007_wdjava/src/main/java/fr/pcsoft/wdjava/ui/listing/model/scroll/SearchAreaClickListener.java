package fr.pcsoft.wdjava.ui.listing.model.scroll;

import fr.pcsoft.wdjava.ui.champs.table.WDTable;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Mouse adapter registered on the table viewport by createViewport. Any click there hides the
 * search area of the controller's host.
 */
class SearchAreaClickListener extends MouseAdapter
{
	final TableScrollController controller;
	SearchAreaClickListener(TableScrollController h)
	{
		this.controller = h;
	}
	
	@Override
	public void mouseClicked(MouseEvent e)
	{
		 ((WDTable)this.controller.host).hideSearchArea();
	}
}

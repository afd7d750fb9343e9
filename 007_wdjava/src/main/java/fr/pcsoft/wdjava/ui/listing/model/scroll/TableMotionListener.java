/*
 * Mouse-motion adapter that holds a final reference to the TableScrollController that
 * createViewport registers it for.
 */
package fr.pcsoft.wdjava.ui.listing.model.scroll;

import java.awt.event.MouseMotionAdapter;

class TableMotionListener extends MouseMotionAdapter
{
	final TableScrollController controller;
	TableMotionListener(TableScrollController h)
	{
		this.controller = h;
	}
	
}

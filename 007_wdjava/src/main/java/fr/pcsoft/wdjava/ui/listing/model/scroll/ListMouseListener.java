/*
 * Mouse adapter holding a final reference to its owning FileScroller.
 */
package fr.pcsoft.wdjava.ui.listing.model.scroll;

import java.awt.event.MouseAdapter;

class ListMouseListener extends MouseAdapter
{
	final FileScroller scroller;
	ListMouseListener(FileScroller h)
	{
		this.scroller = h;
	}
}

/*
 * Mouse-motion adapter that holds a final reference to the FileScroller given at construction.
 */
package fr.pcsoft.wdjava.ui.listing.model.scroll;

import java.awt.event.MouseMotionAdapter;

class ListMouseMotionAdapter extends MouseMotionAdapter
{
	final FileScroller scroller;
	ListMouseMotionAdapter(FileScroller h)
	{
		this.scroller = h;
	}
	
}

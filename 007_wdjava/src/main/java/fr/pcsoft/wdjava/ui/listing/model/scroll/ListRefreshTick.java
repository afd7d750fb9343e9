/*
 * Timer action listener: each ActionEvent calls majAffichage on the host of the FileScroller
 * passed at construction.
 */
package fr.pcsoft.wdjava.ui.listing.model.scroll;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ListRefreshTick implements ActionListener
{
	final FileScroller scroller ;
	ListRefreshTick(FileScroller h)
	{
		this.scroller = h;
	}	
	public void actionPerformed(ActionEvent e)
	{
		scroller.host.majAffichage();
	}	
}

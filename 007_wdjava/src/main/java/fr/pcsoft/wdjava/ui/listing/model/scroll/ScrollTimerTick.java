/*
 * Timer listener for a ScrollTimerController. Each tick calls advance(), which restartTimer also
 * calls once before it starts the 50 ms timer.
 */
package fr.pcsoft.wdjava.ui.listing.model.scroll;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ScrollTimerTick implements ActionListener
{
	final ScrollTimerController controller ;
	
	ScrollTimerTick(ScrollTimerController h)
	{
		this.controller = h;
	}
	public void actionPerformed(ActionEvent e)
	{
		this.controller.advance();
	}
	
}

/*
 * Copies mouse entry and exit over an arrow button into its model's rollover flag so the button
 * can be drawn as hovered; the stored scroll-bar UI is never read here.
 */
package fr.pcsoft.wdjava.framework.ihm.laf.scrollbar;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RolloverListener extends MouseAdapter
{
	final HoverArrowButton button;
	final AbstractScrollBarUI scrollBarUI;

	RolloverListener(HoverArrowButton button,AbstractScrollBarUI scrollBarUI)
	{
		this.button=button;
		this.scrollBarUI=scrollBarUI;
	}

	@Override
	public void mouseEntered(MouseEvent e) 
	{
		button.getModel().setRollover(true);
	}

	@Override
	public void mouseExited(MouseEvent e) 
	{
		button.getModel().setRollover(false);
	}
}

/*
 * Tracks whether the pointer is over or pressing the scroll-bar thumb by writing hovered and
 * pressed on the shared UI. It calls updateState after each change, which repaints the thumb only
 * when the computed state differs.
 */
package fr.pcsoft.wdjava.framework.ihm.laf.scrollbar;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

class ThumbHoverListener extends MouseAdapter 
{
	final AbstractScrollBarUI scrollBarUI;
	
	ThumbHoverListener(AbstractScrollBarUI scrollBarUI) 
	{
		this.scrollBarUI=scrollBarUI;
	}
	
	@Override
	public void mouseExited(MouseEvent e) 
	{
		scrollBarUI.hovered = false;
		scrollBarUI.pressed = false;
		scrollBarUI.updateState();
	}

	@Override
	public void mouseEntered(MouseEvent e) 
	{
		// Entering the bar outside the thumb leaves hovered false.
		scrollBarUI.hovered = scrollBarUI.getThumbBounds().contains(e.getPoint());
		scrollBarUI.updateState();
	}

	@Override
	public void mousePressed(MouseEvent e) 
	{
		if (SwingUtilities.isLeftMouseButton(e)) 
		{
			// Only a left press inside the thumb bounds sets pressed; other buttons leave it
			// unchanged.
			scrollBarUI.pressed = 
				scrollBarUI.getThumbBounds().contains(e.getPoint());
			scrollBarUI.updateState();
		}
	}

	@Override
	public void mouseReleased(MouseEvent e) 
	{
		scrollBarUI.pressed = false;
		scrollBarUI.updateState();
	}
}

/*
 * On each mouse move, recomputes whether the pointer lies inside the thumb bounds and lets
 * updateState repaint the thumb when its state changes.
 */
package fr.pcsoft.wdjava.framework.ihm.laf.scrollbar;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class ThumbMotionListener extends MouseMotionAdapter 
{
	final AbstractScrollBarUI scrollBarUI;
	
	ThumbMotionListener(AbstractScrollBarUI scrollBarUI) 
	{
		this.scrollBarUI=scrollBarUI;
	}
	
	@Override
	public void mouseMoved(MouseEvent e) 
	{
		scrollBarUI.hovered = scrollBarUI.getThumbBounds().contains(e.getPoint());
		scrollBarUI.updateState();
	}
}

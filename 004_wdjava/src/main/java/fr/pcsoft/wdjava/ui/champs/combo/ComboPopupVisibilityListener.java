/*
 * Forwards the opening and closing of the combo's popup as events 116 and 117 of its code, except
 * while popupEventsSuspended is set; a cancel fires nothing of its own.
 */
package fr.pcsoft.wdjava.ui.champs.combo;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

class ComboPopupVisibilityListener implements PopupMenuListener 
{
	
	final WDCombo combo;

	ComboPopupVisibilityListener(WDCombo combo) 
	{
		this.combo = combo;
	}
	
	public void popupMenuCanceled(PopupMenuEvent e) 
	{
	}
	
	public void popupMenuWillBecomeInvisible(PopupMenuEvent e) 
	{
		if (combo.popupEventsSuspended == false)
		{
			combo.appelPCode(117);
		}
	}
	
	public void popupMenuWillBecomeVisible(PopupMenuEvent e) 
	{
		if (combo.popupEventsSuspended == false)
		{
			combo.appelPCode(116);
		}
	}
}

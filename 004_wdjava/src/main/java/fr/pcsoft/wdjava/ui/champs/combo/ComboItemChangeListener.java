/*
 * Reacts to a newly selected item while the combo has focus: it marks the field modified, fires
 * event 33, then event 17 on the parent container. Deselections and changes made while out of
 * focus are ignored.
 */
package fr.pcsoft.wdjava.ui.champs.combo;

import fr.pcsoft.wdjava.ui.ListItem;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ComboItemChangeListener implements ItemListener 
{
	final WDCombo combo;

	ComboItemChangeListener(WDCombo combo) 
	{
		this.combo = combo;
	}
	
	public void itemStateChanged(ItemEvent e) 
	{
		if (!combo.outOfFocus && e.getStateChange() == ItemEvent.SELECTED)
		{
			combo.onModifChamp();
			combo.appelPCode(33);
			
			if (combo.parentContainer != null)
			{
				((ListItem)combo.parentContainer).appelPCode(17);
			}
		}
	}
}

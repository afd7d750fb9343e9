package fr.pcsoft.wdjava.ui.champs.combo;

import fr.pcsoft.wdjava.ui.ChampContainer;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Listener utilisé pour effectuer les traitements liées à une
 * modification de l'item sélectionné
 */
class WDComboItemListener
implements ItemListener
{
	final WDCombo combo;
	
	WDComboItemListener(WDCombo combo)
	{
		super();
		this.combo = combo;
	}

	/*
	 * @see java.awt.event.ItemListener#itemStateChanged(java.awt.event.ItemEvent)
	 */
	public void itemStateChanged(ItemEvent anEvent)
	{
		if (!combo.outOfFocus)
		{
			if (anEvent.getStateChange() == ItemEvent.SELECTED)
			{
				combo.onModifChamp();
				combo.appelPCode(33);
				
				if (combo.parentContainer != null)
				{
					((ChampContainer) combo.parentContainer).appelPCode(17);
				}
			}
		}
	}
}

/*
 * Item listener for a switch control that reacts to user changes only. It skips events while
 * modifParProgrammation is set; otherwise it runs change event 17 on the switch and on its parent
 * element if there is one, then marks the switch modified.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class WDInterrupteurEcouteurItem implements ItemListener
{
	private final WDInterrupteur interrupteur;
	
	WDInterrupteurEcouteurItem(WDInterrupteur interrupteur)
	{
		this.interrupteur = interrupteur;
	}

	public void itemStateChanged(ItemEvent ie)
	{
		if (!interrupteur.modifParProgrammation)
		{
			interrupteur.appelPCode(17);
			if (interrupteur.elementParent != null)
			{
				interrupteur.elementParent.appelPCode(17);
			}
			interrupteur.setModifie(true);
		}
	}
}

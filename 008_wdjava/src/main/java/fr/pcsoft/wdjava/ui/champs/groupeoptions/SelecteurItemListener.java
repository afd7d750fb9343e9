package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import fr.pcsoft.wdjava.ui.PropertyBase;

class SelecteurItemListener implements ItemListener
{
final WDSelecteur selecteur;
	
	SelecteurItemListener(WDSelecteur pSel)
	{
		selecteur = pSel;
	}
	
	@Override
	public void itemStateChanged(ItemEvent ev)
	{
		if (ev.getStateChange() == ItemEvent.SELECTED && !selecteur.modifInterne)
		{
			// On propage la notification de la modif
			selecteur.onModifChamp();
			
			selecteur.appelPCode(17);
			// On prévient aussi le propriétaire du champ
			if (selecteur.proprietaire != null)
			{
				((PropertyBase) selecteur.proprietaire).appelPCode(17);
			}
		}
	}
}

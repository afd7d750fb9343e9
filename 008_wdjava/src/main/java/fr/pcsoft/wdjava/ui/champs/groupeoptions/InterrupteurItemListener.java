package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import fr.pcsoft.wdjava.ui.PropertyBase;

class InterrupteurItemListener implements ItemListener
{
	final WDInterrupteur	interrupteur;
	
	InterrupteurItemListener(WDInterrupteur pIn)
	{
		interrupteur = pIn;
	}
	
	@Override
	public void itemStateChanged(ItemEvent ev)
	{
		if (!interrupteur.modifInterne)
		{
			// On propage la notification de la modif
			interrupteur.onModifChamp();
			
			interrupteur.appelPCode(17);
			// On prévient aussi le propriétaire du champ
			if (interrupteur.proprietaire != null)
			{
				((PropertyBase) interrupteur.proprietaire).appelPCode(17);
			}
		 }
	}

}

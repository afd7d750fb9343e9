package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class InterrupteurItemListener implements ItemListener
{
	final WDInterrupteur interrupteur;

	InterrupteurItemListener(WDInterrupteur p_interrupteur)
	{
		interrupteur=p_interrupteur;
	}
	
	@Override
	public void itemStateChanged(ItemEvent p_e)
	{
		// Cas classique du changement de l'état cliqué
		if(!interrupteur.changementEnCours)
		{
			interrupteur.appelPCode(17);
			if(interrupteur.element!=null)
			{
				((ChildElement)(Object)interrupteur.element).appelPCode(17);
			}
			
			// On indique que le champ a été modifié par l'utilisateur
			interrupteur.setModifie(true);
		}
	}
}

package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

// ecoute des changements d'etat du bouton d'option
class OptionItemListener implements ItemListener
{
	private final Option composant;

	OptionItemListener(Option composant) {
		this.composant = composant;
	}

	@Override
	public void itemStateChanged(ItemEvent e) 
	{
		composant.majEtatInterneChamp( composant.groupe.getEtat().getInt() );
	}

}//FIN OPTIONITEMLISTENER

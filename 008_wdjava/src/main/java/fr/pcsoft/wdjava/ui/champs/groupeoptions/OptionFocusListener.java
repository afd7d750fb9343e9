package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import fr.pcsoft.wdjava.ui.navigation.FocusNavigator;

class OptionFocusListener extends FocusAdapter
{
	final OptionChamp	option;
	
	OptionFocusListener(OptionChamp pOption)
	{
		super();
		option = pOption;
	}
	
	/** Le focus est pris par la case d'une option*/
	@Override
	public void focusGained(FocusEvent ev)
	{
		if (option.ignorerEvenements)
		{
			return;
		}
		// Seul un groupe en saisie (état 0) prend le focus
		if (option.groupe._getEtat() != 0) return;
	
		FocusNavigator.getInstance().setChampFocus(option.groupe);
			
		// notifier le parent du prise de focus
		if ((!option.groupe.hasFocus()) && (option.proprietaire != null) && (option.proprietaire.getFinOuverture()))
		{
			option.groupe.notifPriseFocusOption();
			option.groupe.appelPCode(11);
			if (!option.groupe.isPerteFocusTemporaire()) option.groupe.appelPCode(15);
		}
					
		option.composantDessin.repaint();
		//Gestion mode Vista .
		if (option.groupe.isModeVista()){
			option.majEtatInterneChamp(option.etatOption);
		}

	}
			
	/* Le focus est perdu par la case d'une option*/
	@Override
	public void focusLost(FocusEvent ev)
	{
		if (option.ignorerEvenements)
		{
			return;
		}
		// Vérifier si le nouveau propriétaire du focus est une autre option du groupe
		// sinon le focus n'est pas perdu pour le groupe
	
		boolean focusBloque = false;
		for (int i=0;!focusBloque && i<option.groupe._getOccurrence();i++)
		{
			focusBloque = ((OptionChamp)option.groupe.get(i+1)).getCompOption() == ev.getOppositeComponent();
		}
		if (!focusBloque  && option.proprietaire != null)
		{
			if (option.proprietaire.getFinOuverture())
			{
				option.groupe.appelPCode(12);
						
					// Notifier le parent du perte de focus
				option.groupe.setPerteFocusTemporaire(ev.isTemporary());
				if (!option.groupe.isPerteFocusTemporaire()) option.groupe.appelPCode(16);
						option.groupe.notifPerteFocus();
			}
		}

		option.composantDessin.repaint();
		//Gestion mode Vista .
		if (option.groupe.isModeVista()){
			option.majEtatInterneChamp(option.etatOption);
		}
	}
}

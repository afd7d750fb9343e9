package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class GroupFocusAdapter extends FocusAdapter
{
	final GroupeOptions groupe;

	GroupFocusAdapter(GroupeOptions _groupe)
	{
		super();
		groupe = _groupe;
	}

	@Override
	public void focusGained(FocusEvent e)
	{
		// On donne le focus à la première option sélectionnée (ou case à cocher) active et visible
		for (int i = 0; i < groupe.nombreOptions; i++)
		{
			if ((groupe.options[i].isSelectionnee() || groupe.options[i].isCaseACocher())
				&& groupe.options[i].getCompOption().isEnabled()
				&& groupe.options[i].getCompOption().isShowing())
			{
				groupe.options[i].getCompOption().requestFocus();
				return;
			}
		}

		// Si on n'a pas trouvé, alors on passe le focus au composant suivant
		groupe.getCompPrincipal().transferFocus();
	}
}

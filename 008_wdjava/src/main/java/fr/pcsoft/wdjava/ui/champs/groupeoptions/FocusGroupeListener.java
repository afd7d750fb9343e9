package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FocusGroupeListener extends FocusAdapter
{
	final GroupeOptions	groupe;
	
	FocusGroupeListener(GroupeOptions pGroupe)
	{
		super();
		groupe = pGroupe;
	}
	
	@Override
	public void focusGained(FocusEvent ev)
	{
		// On cherche une option qui peut prendre le focus
		OptionChamp oOption;
		for(int nIndex=0; nIndex<groupe.nbOptions; nIndex++)
		{
			oOption = groupe.options[nIndex];
			if(  (oOption.isSelectionnee() || oOption.isCaseACocher() )
			        && oOption.getCompOption().isEnabled()
					&& oOption.getCompOption().isShowing())
			{
				// Cette option peut prendre le focus
				oOption.getCompOption().requestFocus();
				return;
			}
		}

		groupe.getCompPrincipal().transferFocus();
	}
}

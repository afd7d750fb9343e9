package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import javax.swing.JToggleButton;

public class WDCaseACocher extends ChampOptionGroupe
{
	@Override
   protected JToggleButton creerOption()
	{
		return new CheckBoxOption(this);
	}

	/**
	 * indique si l'option représente une case à cocher
	 * @return vrai si c'est une case à cocher
	 */
	@Override
   public boolean isCaseACocher()
	{
		return true;
	}
}

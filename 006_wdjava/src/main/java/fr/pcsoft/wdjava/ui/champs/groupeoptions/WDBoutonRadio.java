package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import javax.swing.JToggleButton;

public class WDBoutonRadio extends ChampOptionGroupe
{
	@Override
   protected JToggleButton creerOption()
	{
		return new RadioButtonView(this);
	}

	@Override
   public void setVisible(boolean p_bVisible)
	{
		super.setVisible(p_bVisible);

		// Si l'option se cache et qu'elle est sélectionnée,
		// alors on va sélectionner l'option suivante...
		if (!p_bVisible && boutonOption.isSelected())
			groupe.selectionnerOptionSuivante();		
	}

	@Override
   public void setEtat(int p_nEtat)
	{
		super.setEtat(p_nEtat);

		// Si l'option se désactive et qu'elle est sélectionnée,
		// alors on va sélectionner l'option suivante...
		if (!getCompOption().isEnabled() && boutonOption.isSelected())
			groupe.selectionnerOptionSuivante();		
	}
}

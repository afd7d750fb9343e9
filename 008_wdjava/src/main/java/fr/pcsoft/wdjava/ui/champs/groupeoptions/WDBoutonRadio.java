package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import javax.swing.JToggleButton;

/**
 * Représente une radio-bouton dans WinDev.
 * Un radio-bouton reçoit une information binaire, c'est-à-dire vrai ou faux. S'il est affecté à un groupe d'options,
 * un seul radio-bouton de ce groupe peut être coché à la fois.
 */
public class WDBoutonRadio extends OptionChamp
{
	@Override
	protected JToggleButton creerOption()
	{
		return new OptionRadioButton(this);
	}
	
	@Override
	public void setVisible(boolean pbVisible)
	{
		super.setVisible(pbVisible);
		
		// Si le champ est caché alors qu'il était coché...
		if (!pbVisible && boutonOption.isSelected())
		{
			// On coche l'option suivante.
			groupe.selectionnerOptionSuivante();
		}
	}
	
	/**
	 * @see fr.pcsoft.wdjava.ui.champs.groupeoptions.OptionChamp#setEtat(int)
	 */
	@Override
	public void setEtat(int pnEtat)
	{
		super.setEtat(pnEtat);
		
		// Si le champ se grise ou se limite alors qu'il était coché...
		if (!getCompOption().isEnabled() && boutonOption.isSelected())
		{
			// On coche l'option suivante.
			groupe.selectionnerOptionSuivante();
		}
	}
}

package fr.pcsoft.wdjava.ui.champs.bouton;

import fr.pcsoft.wdjava.core.types.WDBooleen;

import javax.swing.JToggleButton;

/**
 * Bouton de type on/off (toggle Button).
 */
public class WDBoutonOnOff extends WDBouton
{
	public WDBoutonOnOff()
	{
		super();
		boutonSwing.setModel(new JToggleButton.ToggleButtonModel());
	}
	
	/**
	 * Spécifie si le bouton est enfoncé ou non.
	 * 
	 * @param bEnfonce boolean
	 */
	@Override
	public void setEnfonce(boolean bEnfonce)
	{
		this.boutonSwing.setSelected(bEnfonce);
		majEtatBouton(false);
	}

	/**
	 * Retourne l'état enfoncé ou non du bouton
	 * 
	 * @return booleen
	 */
	@Override
	public WDBooleen getEnfonce()
	{
		return new WDBooleen(boutonSwing.isSelected());
	}
}

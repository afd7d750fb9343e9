package fr.pcsoft.wdjava.ui.champs.bouton;

import fr.pcsoft.wdjava.core.types.WDBooleen;

import javax.swing.JToggleButton;

/**
 * 
 * Implementation of a on-off button.
 * 
 */
public class WDBoutonOnOff extends WDBouton {

	/**
	 * Constructor
	 */
	public WDBoutonOnOff() {
		super();
		boutonSwing.setModel(new JToggleButton.ToggleButtonModel());
	}

	/**
	 * Set the pressed state.
	 * 
	 * @param _bEnfonce
	 *            true for pressed state
	 */
	public void setEnfonce(boolean _bEnfonce) {
		boutonSwing.setSelected(_bEnfonce);
		majEtatBouton(false);
	}

	/**
	 * Get the presssed state.
	 * 
	 * @return the pressed state
	 */
	public WDBooleen getEnfonce() {
		return (new WDBooleen(boutonSwing.isSelected()));
	}
}

package fr.pcsoft.wdjava.ui.champs.bouton;

import fr.pcsoft.wdjava.ui.champs.Champ;

/**
 * Field that accepts a delay.
 */
public interface DelaiAware extends Champ {
	/**
	 * Set the delay.
	 * 
	 * @param _nDelai
	 */
	public void setDelai(int _nDelai);
}

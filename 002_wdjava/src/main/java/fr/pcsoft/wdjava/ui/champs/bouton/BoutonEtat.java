package fr.pcsoft.wdjava.ui.champs.bouton;

import fr.pcsoft.wdjava.ui.champs.ChampDefaut;

/**
 * The <code>BoutonEtat</code> represents the state attached to buttons.
 */
public class BoutonEtat extends ChampDefaut {

	private boolean enfonce;

	/**
	 * Empty constructor.
	 */
	public BoutonEtat() {
		super();
		enfonce = false;
	}

	/**
	 * Get the pressed state.
	 * 
	 * @return <code>true</code> if pressed
	 */
	@Override
	public boolean isEnfonce() {
		return enfonce;
	}

	/**
	 * Set the pressed state.
	 * 
	 * @param bEnfonce
	 *            <code>true</code> to set it to pressed
	 */
	@Override
	public void setEnfonce(boolean bEnfonce) {
		enfonce = bEnfonce;
	}

}

package fr.pcsoft.wdjava.ui.champs;

import fr.pcsoft.wdjava.ui.WDWindow;

/**
 * Restaure la valeur des fenêtres rencontrées.
 */
class RestoreValueListener implements ChampListener {

	final ChampGroup champGroup;

	RestoreValueListener(ChampGroup champGroup) {
		this.champGroup = champGroup;
	}

	public void apply(WDWindow win) {
		win.restaurerValeur();
	}

	public void apply(ChampEvent event) {
		// Ne rien faire
	}

}

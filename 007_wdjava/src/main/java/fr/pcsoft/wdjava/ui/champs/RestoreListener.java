/*
 * Value listener that calls restaurerValeur on each component it is handed, while containers are
 * left untouched.
 */
package fr.pcsoft.wdjava.ui.champs;

import fr.pcsoft.wdjava.ui.champs.ChampComponent;

class RestoreListener implements ValeurListener {
	final ChampListenerHost champListenerHost;

	RestoreListener(ChampListenerHost champListenerHost) {
		this.champListenerHost = champListenerHost;
	}

	public void traiter(ChampComponent champComp) {
		champComp.restaurerValeur();
	}

	public void traiter(ChampContainer champContainer) {
	}
}

/*
 * Container manager tied to one internal window: getChamp always returns the WDFenetreInterne
 * passed in, which installs it in initConteneurManager.
 */
package fr.pcsoft.wdjava.ui.champs.fenetreinterne;

import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.champs.ChampContainerManager;

class FenetreInterneContainerManager extends ChampContainerManager {

	final WDFenetreInterne owner;
	FenetreInterneContainerManager(WDFenetreInterne owner) {
		this.owner = owner;
	}
	
	@Override
	public ChampBase getChamp() {
		return owner;
	}
	
}

/*
 * Gives WDConteneurManager the internal window passed at construction as its container field.
 */
package fr.pcsoft.wdjava.framework.ihm;

class FenetreInterneConteneurManager extends WDConteneurManager {
	final WDFenetreInterne fenetreInterne;

	FenetreInterneConteneurManager(WDFenetreInterne fenetreInterne) {
		super();
		this.fenetreInterne = fenetreInterne;
	}

	@Override
	public ChampConteneur getChampConteneur() {
		return fenetreInterne;
	}
}

/*
 * Gives WDConteneurManager the window passed at construction as its container field.
 */
package fr.pcsoft.wdjava.framework.ihm;

class FenetreConteneurManager extends WDConteneurManager {
	final WDAbstractFenetre fenetre;

	FenetreConteneurManager(WDAbstractFenetre fenetre) {
		super();
		this.fenetre = fenetre;
	}

	@Override
	public ChampConteneur getChampConteneur() {
		return fenetre;
	}
}

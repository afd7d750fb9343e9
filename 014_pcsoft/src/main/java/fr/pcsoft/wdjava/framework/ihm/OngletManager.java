/*
 * Container manager that returns, as its container, the WDOnglet given to its constructor.
 */
package fr.pcsoft.wdjava.framework.ihm;

class OngletManager
	extends WDConteneurManager {
	final WDOnglet	onglet;

	OngletManager(WDOnglet _onglet) {
		onglet = _onglet;
	}

	@Override
	public ChampConteneur getChampConteneur() {
		return onglet;
	}
}

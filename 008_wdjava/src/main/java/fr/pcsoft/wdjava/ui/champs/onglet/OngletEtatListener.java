/*
 * Gives each field added to it one fixed state: it keeps the WDOnglet and state passed at
 * construction, casts every added field to ChampBase and calls setEtat on it, and ignores child
 * additions.
 */
package fr.pcsoft.wdjava.ui.champs.onglet;

import fr.pcsoft.wdjava.ui.PropertyBase;
import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.champs.IChampBase;

class OngletEtatListener implements fr.pcsoft.wdjava.ui.champs.ChampListener {
    final int etat;

    final WDOnglet owner;

    OngletEtatListener(WDOnglet pOnglet,int pEtat){
    	owner = pOnglet;
    	etat = pEtat;
    }

	public void onElementAdded(fr.pcsoft.wdjava.ui.champs.IChamp pChamp) {
		((ChampBase) pChamp).setEtat(etat);
	}

	public void onChildAdded(PropertyBase pObjectOwner) {
		//nothing to do here
	}
}

package fr.pcsoft.wdjava.ui.champs.onglet;

import fr.pcsoft.wdjava.ui.PropertyBase;
import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.champs.ChampBase2;
import fr.pcsoft.wdjava.ui.champs.ChampVisiteur;

class OngletEtatListener implements ChampVisiteur {
    final int etat;

    final WDOnglet owner;

    OngletEtatListener(WDOnglet pOnglet,int pEtat){
    	owner = pOnglet;
    	etat = pEtat;
    }

	public void applyEtat(ChampBase2 pChamp) {
		((ChampBase) pChamp).setEtat(etat);
	}

	public void onAssociated(PropertyBase pObjectOwner) {
		//nothing to do here
	}
}

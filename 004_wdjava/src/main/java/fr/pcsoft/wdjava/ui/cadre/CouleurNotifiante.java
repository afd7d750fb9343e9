package fr.pcsoft.wdjava.ui.cadre;

import fr.pcsoft.wdjava.ui.dessin.WDCouleurWL;

class CouleurNotifiante extends WDCouleurWL {

	final Trait trait;
		
	CouleurNotifiante(Trait aTrait, int aCoulueurRVB) {
		super(aCoulueurRVB);
		
		trait= aTrait;
	}
	@Override
	protected void onCouleurModifiee(int aCoulueurRVB, int aCouleurNat) {
		// Répercute la nouvelle couleur sur le trait associé
		trait.setCouleurObjet(this);
	}
}

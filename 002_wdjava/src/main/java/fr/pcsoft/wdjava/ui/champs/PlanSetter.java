/*
 * Field visitor that pushes one layer number into every visited field through majPlan. Plain
 * objects are ignored.
 */
package fr.pcsoft.wdjava.ui.champs;

import fr.pcsoft.wdjava.ui.ColumnControl;

class PlanSetter implements VisiteurChamps {
	final int nPlan;
	final ChampsContainer containeur;

	PlanSetter(ChampsContainer _conteneur, int _nPlan) {
		containeur = _conteneur;
		nPlan = _nPlan;
	}

	@Override
	public void visiterObjet(ColumnControl _champGraphique) {
	}

	@Override
	public void visiterChamp(Champ _champ) {
		((ChampBase) _champ).majPlan(nPlan);
	}
}

/*
 * Element listener tied to one plan number: each element added is cast to ChampBase and moved to
 * that plan with majPlan, while added property children are ignored.
 */
package fr.pcsoft.wdjava.ui.champs.fenetreinterne;

import fr.pcsoft.wdjava.ui.PropertyBase;
import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.champs.IChampBase;
import fr.pcsoft.wdjava.ui.champs.ChampListener;

class PlanChangeListener implements ChampListener {
	final int nPlan;

	final FenetreInterneBase owner;

	PlanChangeListener(FenetreInterneBase fenetreInterneBase, int plan) {
		this.owner = fenetreInterneBase;
		this.nPlan = plan;
	}
	@Override
	public void onChildAdded(PropertyBase property) {
	}

	/**
	 * Elements must be ChampBase, or the cast throws ClassCastException.
	 */
	@Override
	public void onElementAdded(IChampBase champBase) {
		((ChampBase)champBase).majPlan(nPlan);
	}

}

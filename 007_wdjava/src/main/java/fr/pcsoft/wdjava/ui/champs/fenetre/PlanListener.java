package fr.pcsoft.wdjava.ui.champs.fenetre;

import fr.pcsoft.wdjava.ui.ChampContainer;
import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.champs.ChampComponent;
import fr.pcsoft.wdjava.ui.champs.ValeurListener;

class PlanListener implements ValeurListener 
{
	// Numero du plan cible
	final int nPlan;
	// La fen√™tre parent
	final FenetreBase fenetre;

	PlanListener(final FenetreBase fen, final int numPlan)
	{
		// M√©morisation de la fen√™tre parent
		fenetre = fen;
		// M√©morisation du num√©ro du plan
		nPlan = numPlan;
	}

	@Override
	public void onUiEvent(ChampContainer evt)
	{
	}

	/**
	 * Met a jour le plan du champ recu.
	 * 
	 * @param comp
	 *            Le champ a mettre a jour.
	 */
	@Override
	public void onChampChanged(ChampComponent comp)
	{
		// Mise a jour du plan du champ
		((ChampBase)comp).majPlan(nPlan);		
	}
}

package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import java.awt.event.MouseMotionAdapter;

/**
 * Écouteur de mouvements de souris rattaché à une option, sans traitement propre.
 */
class EcouteurMouvementSouris extends MouseMotionAdapter
{
	final ChampOptionGroupe champ;

	EcouteurMouvementSouris(ChampOptionGroupe _champ)
	{
		super();
		champ = _champ;
	}

}

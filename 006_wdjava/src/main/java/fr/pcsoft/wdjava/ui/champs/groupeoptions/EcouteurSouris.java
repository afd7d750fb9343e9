package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import java.awt.event.MouseAdapter;

/**
 * Écouteur souris rattaché à une option, sans traitement propre.
 */
class EcouteurSouris extends MouseAdapter
{
	final ChampOptionGroupe champ;

	EcouteurSouris(ChampOptionGroupe _champ)
	{
		super();
		champ = _champ;
	}
}

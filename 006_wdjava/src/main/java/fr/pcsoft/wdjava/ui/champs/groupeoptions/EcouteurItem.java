package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Ecouteur rattaché à une option du groupe d'options.
 * Traite les évènements de sélection ou désélection sur l'option auquel il est rattaché.
 */
class EcouteurItem implements ItemListener
{
	final ChampOptionGroupe champ;

	EcouteurItem(ChampOptionGroupe _champ)
	{
		champ = _champ;
	}

	@Override
	public void itemStateChanged(ItemEvent e)
	{
		if (champ.isReleased())
			return;

		// =====================================
		//		On se met à jour

		// On mémorise l'état avant mise à jour
		int etatPrecedant = champ.etatCourant;

		// Mise à jour de l'état interne de l'option en fonction de l'état du groupe.
		champ.majEtatInterneChamp(champ.groupe._getEtat());

		// En mode Vista, si l'état n'a pas changé, il faut rajouter un repaint pour prendre en compte l'état de la case à cocher
		// (le libellé peut ne pas changer mais l'état de la case à cocher peut, lui, avoir changé).
		if (champ.groupe.isModeVista() && etatPrecedant == champ.etatCourant)
			champ.composantPrincipal.repaint();
	}
}

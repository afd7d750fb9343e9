package fr.pcsoft.wdjava.ui.champs.fenetre;

import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.champs.ChampListenerHost;

class FenetreChampProvider extends ChampListenerHost
{
	final FenetreBase fenetre;

	FenetreChampProvider(final FenetreBase fen)
	{
		// M√©morisation de la fen√™tre parent
		fenetre = fen;
	}

	/**
	 * Retourne la fenetre associee.
	 * 
	 * @return L'objet parent.
	 */
	@Override
	public ChampBase getChamp() 
	{
		return fenetre;
	}
}

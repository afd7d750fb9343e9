package fr.pcsoft.wdjava.ui.champs.fenetre;

import fr.pcsoft.wdjava.ui.ChampContainer;
import fr.pcsoft.wdjava.ui.champs.ChampComponent;
import fr.pcsoft.wdjava.ui.champs.ValeurListener;
import fr.pcsoft.wdjava.ui.champs.modelechamp.ModeleChampDeclarations;

class GlobalDeclarationListener implements ValeurListener 
{
	// La fen√™tre parent
	final FenetreBase fenetre;

	GlobalDeclarationListener(final FenetreBase fen)
	{
		// M√©morisation de la fen√™tre parent
		fenetre = fen;
	}

	@Override
	public void onUiEvent(ChampContainer evt)
	{
	}

	/**
	 * Execute les declarations globales des modeles de champ.
	 * 
	 * @param comp
	 *            Le champ recu.
	 */
	@Override
	public void onChampChanged(ChampComponent comp)
	{
		if ( comp instanceof ModeleChampDeclarations )
		{
			// Execution des declarations globales du modele de champ
			((ModeleChampDeclarations)comp).executerDeclarationGlobales();
		}		
	}
}

package fr.pcsoft.wdjava.ui.champs.modelechamp;

import fr.pcsoft.wdjava.ui.champs.ChampComponent;

public interface ModeleChampDeclarations extends ChampComponent {
	/**
	 * Permet d'exécuter le code des déclarations globales d'un modèle de champ
	 */
	void executerDeclarationGlobales();
}

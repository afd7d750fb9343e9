package fr.pcsoft.wdjava.ui.champs.modelechamp;

import fr.pcsoft.wdjava.ui.champs.ChampBase2;

public interface ChampModel extends ChampBase2 {
	void executerDeclarationGlobales();
}

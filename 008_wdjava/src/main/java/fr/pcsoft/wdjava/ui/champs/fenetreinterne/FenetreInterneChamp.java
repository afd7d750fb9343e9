package fr.pcsoft.wdjava.ui.champs.fenetreinterne;

import fr.pcsoft.wdjava.ui.champs.ChampBase2;
import fr.pcsoft.wdjava.ui.champs.ChildContainer;

public interface FenetreInterneChamp extends ChildContainer,ChampBase2 {

	LoadedFenetreInterne getFenetreInterneChargee();

	void setTailleUtileFenetreInterne(int largeur, int hauteur);

}

/*
 * Field hosting an internal window: returns the loaded window and accepts its usable width and
 * height.
 */
package fr.pcsoft.wdjava.ui.champs.fenetreinterne;

import fr.pcsoft.wdjava.ui.champs.IChampBase;
import fr.pcsoft.wdjava.ui.champs.ChildContainer;

public interface FenetreInterneChamp extends ChildContainer,IChampBase {

	LoadedFenetreInterne getFenetreInterneChargee();

	void setTailleUtileFenetreInterne(int largeur, int hauteur);

}

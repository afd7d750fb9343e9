/*
 * Declares list operations that add, insert or change an entry pairing text with an image object,
 * at an explicit position or without one.
 */
package fr.pcsoft.wdjava.ui.champs.listeimage;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.liste.ListeCoordonnees;

public interface ListeImage extends ListeCoordonnees
{
	boolean ajouterElement(String texte, WDObjet image);
	boolean insererElement(String texte, WDObjet image, int position);
	void modifierElement(String texte, WDObjet image, int position);
	boolean insererElement(String texte, WDObjet image);
	void modifierElement(String texte, WDObjet image);
}

package fr.pcsoft.wdjava.ui.champs.listeimage;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Champ à éléments (liste, liste image) que les fonctions Liste* remplissent.
 */
public interface ChampListeImage
{
	boolean ajouterElement(String libelle, WDObjet image);

	/** Modifie l'élément de ce rang (la colonne -1 : tout l'élément). */
	void modifierElement(String libelle, WDObjet rang, int colonne);

	boolean insererElement(String libelle, WDObjet valeur, int indice);

	boolean insererElement(String libelle, WDObjet rang);

	void supprimerTout();

	/** Le rang de l'élément de ce libellé, -1 s'il n'y est pas. */
	default int chercherElement(String libelle)
	{
		// Implementations that do not override this never find an element.
		return -1;
	}
}

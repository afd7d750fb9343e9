package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;

/**
 * Fonctions des tableaux (Ajoute, SupprimeTout).
 */
public class WDAPICollection
{
	/** Ajoute un élément vide à la fin du tableau ; rend son indice. */
	public static int ajoute(WDObjet tableau)
	{
		WDTableauSimple t = tableau.checkType(WDTableauSimple.class);
		t.ajouter();
		// After ajouter the count equals the new last element's position, so the returned index
		// counts from 1.
		return t.getNbElements();
	}

	public static void supprimeTout(WDObjet tableau)
	{
		tableau.checkType(WDTableauSimple.class).supprimerTout();
	}
}

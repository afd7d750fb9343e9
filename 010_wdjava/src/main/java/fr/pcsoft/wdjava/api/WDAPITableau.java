package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;

/**
 * Les fonctions de tableau du code : CSVVersTableau.
 */
public class WDAPITableau
{
	/**
	 * CSVVersTableau dans un tableau à une dimension : chaque ligne (séparée par CR LF) va dans un
	 * élément, à partir de l'indice 1 ; les éléments sans ligne sont vidés, les lignes au-delà du
	 * tableau ignorées.
	 */
	public static void csvVersTableau(WDObjet csv, WDObjet tableau)
	{
		WDTableauSimple t = (WDTableauSimple) tableau;
		// A limit of -1 keeps trailing empty lines: "a\r\n" gives "a" and "". An empty text gives
		// one empty line.
		String[] lignes = csv.getString().split("\r\n", -1);
		// Indices are 1-based; elements beyond the last line are set to "".
		for (int i = 1; i <= t.getNbElements(); i++)
			t.get(i).setValeur(i <= lignes.length ? lignes[i - 1] : "");
	}
}

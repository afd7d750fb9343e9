/*
 * Orders CellItem rows for ItemListModel.sortByColumns by a list of 1-based column numbers whose
 * sign gives the direction: positive is ascending, negative descending. Values are compared as
 * strings ignoring case, and a null cell sorts after a non-null one in either direction. On a tie,
 * the comparator advances its mutable key fields to the next column, recurses, then restores them.
 * The fields therefore point at the first key again between calls, but one instance must not serve
 * two comparisons at once.
 */
package fr.pcsoft.wdjava.framework.ihm.repeatedlist;

import fr.pcsoft.wdjava.framework.WDObjet;

import java.util.Comparator;

class RowComparator implements Comparator {

	private int[] colonnes = null;
	private int position = 0;
	private int colonne = 0;
	boolean ascendant = true;

	private final ItemListModel model;

	public RowComparator(final ItemListModel model,final int[] pColonnes) {
		this.model = model;
		this.colonnes = pColonnes;
		this.position = 0;
		this.colonne = colonnes[position];
		ascendant = this.colonne>=0;
		colonne = Math.abs(colonne);
	}

	public int compare(Object o1, Object o2) {
		WDObjet valeur1 = null;
		WDObjet valeur2 = null;
		int resultat = 0;
		final CellItem ligne1 = (CellItem)o1;
		final CellItem ligne2 = (CellItem)o2;
		// colonne is 1-based; for example, key -2 reads cell index 1 and sorts descending.
		valeur1 = ligne1.getItem(colonne-1);
		valeur2 = ligne2.getItem(colonne-1);
		if (valeur1==null&&valeur2==null) {
			return 0;
		}else
		if (valeur1==null) {
			// A null value is placed last whatever the direction, because the null checks run
			// before the direction is applied.
			return 1;
		}else
		if (valeur2==null) {
			return -1;
		}else {
			// Comparaison insensible à la casse sur les valeurs converties en chaînes.
			final String v1 = valeur1.getString();
			final String v2 = valeur2.getString();
			if (ascendant) {
				resultat = v1.compareToIgnoreCase(v2); 
			} else {
				resultat = v2.compareToIgnoreCase(v1);
			}
		}
		// En cas d'égalité, on départage sur la colonne suivante
		if (resultat==0&&position<colonnes.length-1) {
			final boolean old_ascendant = ascendant;
			final int old_position = position;
			final int old_colonne = colonne;
			position++;
			colonne = colonnes[position];
			ascendant = colonne>=0;
			colonne = Math.abs(colonne);
			resultat = compare(o1, o2);
			ascendant = old_ascendant;
			position = old_position;
			colonne = old_colonne;
		}
		return resultat;
	}
}

package fr.pcsoft.wdjava.core.types.collection.tableau;

import java.util.Comparator;

class ColumnComparator implements Comparator {
	/**
	 * Indique s'il faut trier par ordre croissant (<code>TRUE</code>) ou
	 * décroissant (<code>FALSE</code>)
	 */
	private boolean ascending = true;

	/** La colonne du tableau à trier */
	private int column = 0;

	/**
	 * Initialise le comparator de colonne avec les information de tris souhaités.
	 * @param column L'indice de la colonne à trier
	 * @param ascending Indique s'il faut trier par ordre croissant (<code>TRUE</code>) ou décroissant (<code>FALSE</code>)
	 */
	public ColumnComparator(int column, boolean ascending) {
		this.column = column;
		this.ascending = ascending;
	}

	@SuppressWarnings("unchecked")
   public int compare(Object x, Object y) {
		BaseArray p1 = (BaseArray) x;
		BaseArray p2 = (BaseArray) y;
		// Les objets comparés doivent être des tableaux...
		if (p1.get(column).opEgal(p2.get(column))) {
			return 0;
		} else if (p1.get(column).opSup(p2.get(column))) {
			if (ascending) {
				return 1;
			}
			return -1;
		} else {
			if (ascending) {
				return -1;
			}
			return 1;
		}
	}
}

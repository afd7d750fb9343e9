package fr.pcsoft.wdjava.ui.champs.table;

import java.util.Comparator;

/**
 * Comparator qui gère plusieurs niveaux de tri.
 * Les niveaux de tri sont transmis sous la forme d'un tableau, le niveau le plus haut
 *  dans la première case. Chaque case contient l'index de colonne correspondant,
 *  incrémenté de 1 afin de ne pas avoir l'index 0 à cause du signe. Le signe indique si
 *  on est dans le sens ascendant (index positif) ou descendant (index négatif) 
 */
public class MultiColumnComparator implements Comparator {
	/**
	 * Each entry is the column index plus one, signed: 3 means column 2 ascending, -1 means column
	 * 0 descending.
	 */
	private int[] columnIndexes = null;
	private int sortLevel = 0;
	private int currentColumn = 0;
	boolean ascending = true;
	boolean numeric = false;
	final SortingContext context;
	
	/**
	 * Créé le comparator avec une liste de colonne. Le niveau de tri le plus haut doit se situer dans la première
	 * case et incrémenter jusqu'au niveau de tri le plus bas 
	 * @param columnIndexes Liste des niveaux de tri 
	 */
	public MultiColumnComparator(SortingContext context, int[] columnIndexes) {
	    this.context = context;
		this.columnIndexes = columnIndexes;
		this.sortLevel = 0;
		// The first level is decoded here so compare starts on the highest sort level.
		this.currentColumn = this.columnIndexes[this.sortLevel];
		this.ascending = this.currentColumn >= 0;
		this.currentColumn = Math.abs(this.currentColumn) - 1;
		this.numeric = context.table.getColumnByIndex(this.currentColumn, true).isColonneNumerique();
	}
	
	/**
	 * Créé le comparator pour une unique colonne 
	 * @param columnIndex Index de la colonne 
	 */
	public MultiColumnComparator(SortingContext context, int columnIndex) {
	    // A single signed, one-based index, such as -2 for column 1 descending.
	    this(context, new int[] {columnIndex});
	}
	
	
	/**
	 * Permet d'obtenir la valeur à la ligne passée en paramètre pour la colonne en cours du tri 
	 * @param f Ligne 
	 * @param column Index de la colonne d'extraction
	 * @return valeur de la colonne pour cette ligne.
	 */
	protected Object extractValue(Object f, int column) {
		return ((TableRow)f).getValue(column);
	}


	public int compare(Object f1, Object f2) {
		int ret = 0;
		Object cell1 = extractValue(f1, this.currentColumn);
		Object cell2 = extractValue(f2, this.currentColumn);
		// Null cells always sort after non-null ones, whatever the direction.
		if (cell1 == null && cell2 == null) {
			return 0;
		} else if (cell1 == null) {
			return 1;
		} else if (cell2 == null) {
			return -1;
		}
		// Descending order swaps the operands rather than negating the result.
		if (this.ascending) {
			if (this.numeric) {
				ret = this.context.compareNumeric(cell1.toString(), cell2.toString());
			} else {
				ret = cell1.toString().compareToIgnoreCase(cell2.toString());
			}
		} else {
			if (this.numeric) {
				ret = this.context.compareNumeric(cell2.toString(), cell1.toString());
			} else {
				ret = cell2.toString().compareToIgnoreCase(cell1.toString());
			}
		}
		// On a tie, the next level decides. Level state is mutable, so one instance must not be
		// shared by concurrent sorts.
		if (ret == 0 && sortLevel < this.columnIndexes.length - 1) {
			boolean oldAscending = this.ascending;
			int oldSortLevel = this.sortLevel;
			int oldColumn = this.currentColumn;
			boolean oldNumeric = this.numeric;
			
			this.sortLevel++;
			this.currentColumn = this.columnIndexes[this.sortLevel];
			this.ascending = this.currentColumn >= 0;
			this.currentColumn = Math.abs(this.currentColumn) - 1;
			this.numeric = context.table.getColumnByIndex(this.currentColumn, true).isColonneNumerique();

			ret = compare(f1,f2);
			// Restored after recursion so the next call starts again at this level.
			this.ascending = oldAscending;
			this.sortLevel = oldSortLevel;
			this.currentColumn = oldColumn;
			this.numeric = oldNumeric;
		}
		return ret;
	}
	
}

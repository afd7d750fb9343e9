/*
 * Orders table rows (ListRow) by one or more sort keys, each encoded as column index plus one and
 * negated for a descending sort. The constructor decodes the first key into column, ascending and
 * numeric. compare then reads both rows' cell strings and compares them. On a tie it swaps in the
 * next key, recurses, and restores the first key. Because compare changes these fields while it
 * runs, calls on one instance must not overlap.
 */
package fr.pcsoft.wdjava.framework.ihm.tablecell;

import java.util.Comparator;

class RowComparator implements Comparator {

    private final TableSortHelper sortHelper;
	private int[] columns = null;
	private int position = 0;
	
	private int column = 0;
	boolean ascending = true;
	boolean numeric = false;
	
	public RowComparator(TableSortHelper sth, int nCol) {
	    this(sth,new int[] {nCol});
	}

	/**
	 * Colonnes de tri : indice + 1, négatif pour un tri décroissant
	 */
	public RowComparator(TableSortHelper sth, int[] tabCol) {
		super();
		this.sortHelper = sth;
		this.columns = tabCol;		
		position = 0;
		// Example: tabCol {-3, 1} gives ascending false and column 2 (-3 → 3 → 2).
		column = this.columns[position];
		ascending = (column >= 0);
		column = Math.abs(column)-1;
		numeric = TableSortHelper.getTable(this.sortHelper).getColumn(column, true).isColonneNumerique();
	}

	/**
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 */
	public int compare(Object o1, Object o2) {		
		int r = 0;
        // Récupération des lignes à comparer
        ListRow lj1 = (ListRow) o1;
        ListRow lj2 = (ListRow) o2;

        // Récupère les valeurs à comparer
        String c1	= lj1.getCellValue(column);
        String c2	= lj2.getCellValue(column);
        // Null cells go last whatever the direction, because these returns come before the operand
        // swap below.
        if(c1 == null && c2 == null) {            
            return 0;
        } else if(c1 == null) {
            return 1;
        }
        else if(c2 == null) {
            return -1;
        }
       
       // Numérique, alors comparaison numérique pour que le tri soit correct
        if(ascending) {
            if(numeric) {
            	r = this.sortHelper.compareNumbers(c1.toString(), c2.toString());
            }
            else {
            	r = c1.toString().compareToIgnoreCase(c2.toString());
            }
        }
        else if(numeric) {
        	r = this.sortHelper.compareNumbers(c2.toString(), c1.toString());
        }
        else {
        	r = c2.toString().compareToIgnoreCase(c1.toString());
        }
        
        // On test s'il y a un deuxième ordre à prendre en compte
        if(r==0 && position<columns.length-1) {
        	boolean saveTri = ascending;
        	int saveInc = position;
        	int saveCol = column;
        	boolean saveNum = numeric;
        	
        	column = columns[++position];
        	ascending = (column >= 0);
        	column = Math.abs(column)-1;
        	numeric = TableSortHelper.getTable(this.sortHelper).getColumn(column, true).isColonneNumerique();

        	// The recursive call sorts on the next key and may chain further. The restore below
        	// makes each top-level compare start again from the first key.
        	r = compare(o1, o2);
        	
        	ascending = saveTri;
        	position = saveInc;
        	column = saveCol;
        	numeric = saveNum;
        }

		return r;
	}


}

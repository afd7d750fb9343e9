/*
 * Orders table rows by a list of signed, one-based column keys. The sign picks the direction.
 * Numeric columns go through the sorter's numeric comparison, and other columns are compared as
 * case-insensitive text. The current key is kept in instance fields, and on a tie compare recurses
 * onto the next key and then restores those fields.
 */
package fr.pcsoft.wdjava.framework.ihm.cell;

import java.util.Comparator;

/**
 * Compare deux lignes selon une liste de colonnes ; un indice négatif trie en ordre décroissant.
 */
public class ColumnComparator implements Comparator {

    private int[] columns;
    private int position;
    private int column;
    boolean ascending;
    boolean numeric;
    final TableSorter outer;
    
    public ColumnComparator(TableSorter sorter, int[] i)
    {
    	super();
    	outer = sorter;
    	columns = null;
    	position = 0;
    	column = 0;
    	ascending = true;
    	numeric = false;
    	columns = i;
    	position = 0;
    	// Decodes the first key: for example {-3} gives column index 2 in descending order.
    	column = columns[position];
    	ascending = column >= 0;
    	column = Math.abs(column) - 1;
    	// The numeric flag is taken from the table's column once for each key.
    	numeric = sorter.table.getColonneA(column, true).isColonneNumerique();
    }

    public ColumnComparator(TableSorter sorter, int i)
    {
    	this(sorter, new int[]{
							i
						});
    }

    protected Object getCellValue(Object obj, int i)
    {
    	TableRow soliddisplayrow = (TableRow) obj;
    	return soliddisplayrow.getValue(i);
    }

    public int compare(Object obj, Object obj1)
    {
    	Object obj2 = getCellValue(obj, column);
    	Object obj3 = getCellValue(obj1, column);
    	int i = 0;
    	Object orderObj1, orderObj2;
    	// Nulls sort after any value in both directions, because these returns are not swapped for
    	// descending order.
    	if (obj2 == null && obj3 == null) return i;
    	
    	if (obj2 == null) return 1;
    	
    	if (obj3 == null) return -1;
    	orderObj1 = obj2;
    	orderObj2 = obj3;
    	int j;
    	if (ascending)
    	{
    		if (numeric) j = outer.compareNumeric(orderObj1.toString(), orderObj2.toString());
    		else j = orderObj1.toString().compareToIgnoreCase(orderObj2.toString());
    	} else
    	if (numeric) j = outer.compareNumeric(orderObj2.toString(), orderObj1.toString());
    	else j = orderObj2.toString().compareToIgnoreCase(orderObj1.toString());
    	// En cas d'égalité, comparaison sur la colonne suivante
    	if (j == 0 && position < columns.length - 1)
    	{
    		// Saves the current key so it can be put back after the recursion; without this the
    		// next compare would start on a later key.
    		boolean flag = ascending;
    		int k = position;
    		int l = column;
    		boolean flag1 = numeric;
    		position++;
    		column = columns[position];
    		ascending = column >= 0;
    		column = Math.abs(column) - 1;
    		numeric = outer.table.getColonneA(column, true).isColonneNumerique();
    		j = compare(obj, obj1);
    		ascending = flag;
    		position = k;
    		column = l;
    		numeric = flag1;
    	}
    	return j;
    }
}

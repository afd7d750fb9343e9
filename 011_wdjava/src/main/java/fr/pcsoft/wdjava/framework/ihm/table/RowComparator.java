/*
 * Orders TableRow objects by the text in one column, ignoring case, either ascending or
 * descending. Rows whose value is null, as a virtual line returns, go after all others in both
 * directions.
 */
package fr.pcsoft.wdjava.framework.ihm.table;

import java.util.Comparator;

class RowComparator implements Comparator
{

	int column;
	boolean ascending;
	private final RowTableModel model;

	public RowComparator(RowTableModel model, int column, boolean ascending) 
	{
		this.model = model;
		this.ascending = true;
		this.column = column;
		this.ascending = ascending;
	}
	public int compare(Object one, Object two)
	{
		TableRow left = (TableRow)one;
		TableRow right = (TableRow)two;
		String lLeft = left.getValue(column);
		String lRight = right.getValue(column);
		// null values (virtual lines) sort after all others
		if(lLeft == null && lRight == null)
			return 0;
		if(lLeft == null)
			return 1;
		if(lRight == null)
			return -1;
		// Descending swaps the operands instead of negating the result, so the null ordering above
		// stays the same in both directions.
		if(ascending)
			return lLeft.toString().compareToIgnoreCase(lRight.toString());
		else
			return lRight.toString().compareToIgnoreCase(lLeft.toString());
	}
}

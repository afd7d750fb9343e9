/*
 * Orders RuptureContext rows over a list of sort keys, each a 1-based column number whose sign
 * gives the direction. Values compare as case-insensitive strings. A tie moves on to the next key
 * through a recursive call, with the current key held in fields.
 */
package fr.pcsoft.wdjava.framework.ihm.repeatedzone;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.RuptureContext;

import java.util.Comparator;

class RowComparator
		implements Comparator {
	private int[] sortColumns = null;
	private int sortIndex = 0;
	private int currentColumn = 0;
	boolean ascending = true;
	
	public RowComparator(AbstractRepeatedModel abstractRepeatedModel, int[] pSortColumns) {
		model = abstractRepeatedModel;
		sortColumns = pSortColumns;
		sortIndex = 0;
		// An empty key array throws ArrayIndexOutOfBoundsException here.
		currentColumn = sortColumns[sortIndex];
		// a negative column number means descending order
		ascending = currentColumn >= 0;
		currentColumn = Math.abs(currentColumn);
	}
	
	@Override
	public int compare(Object o1, Object o2) {
		RuptureContext row1 = (RuptureContext) o1;
		RuptureContext row2 = (RuptureContext) o2;
		
		WDObjet v1 = row1.getValeurAttribut(currentColumn - 1);
		WDObjet v2 = row2.getValeurAttribut(currentColumn - 1);
		
		int c = 0;
		// Nulls are checked before direction, so they sort last in both ascending and descending
		// order.
		if (v1 == null && v2 == null) {
			return 0;
		} else if (v1 == null) {
			return 1;
		} else if (v2 == null) {
			return -1;
		}
		
		if (ascending) {
			c = v1.getString().compareToIgnoreCase(v2.getString());
		} else {
			c = v2.getString().compareToIgnoreCase(v1.getString());
		}
		
		// on a tie, compare on the next sort column, then restore the state
		if (c == 0 && sortIndex < sortColumns.length - 1) {
			boolean oldAscending = ascending;
			int oldIndex = sortIndex;
			int oldColumn = currentColumn;
			
			sortIndex++;
			currentColumn = sortColumns[sortIndex];
			ascending = currentColumn >= 0;
			currentColumn = Math.abs(currentColumn);
			
			c = compare(o1, o2);
			
			ascending = oldAscending;
			sortIndex = oldIndex;
			currentColumn = oldColumn;
		}
		
		return c;
	}
	
	final AbstractRepeatedModel model;
	
}

/*
 * Orders row items by a list of sort keys, comparing each row's value in the current key's column,
 * numerically or as text ignoring case. The current key lives in fields, and ties move on to the
 * next key through a recursive call.
 */
package fr.pcsoft.wdjava.ui.champs.zoneRepetee;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.utils.encoding;

import java.util.Comparator;

class RowComparator implements Comparator {
	
	private int[]		sortColumns=null;
	private int			columnIndex=0,column=0;
	private boolean		ascending=true,numeric=false;
	
	final ZoneRepeatedModel model; 
	
	public RowComparator(ZoneRepeatedModel _model,int[] sortList) {
		model = _model;
		sortColumns=sortList;
		columnIndex=0;
		column = sortColumns[columnIndex];
		// Each key's sign gives the direction and bit 4096 marks a numeric sort; the rest is a
		// 1-based column. For example, -4099 gives a descending, numeric sort on column 3, read
		// with getValue(2).
		ascending=column>=0;
		column = Math.abs(column);
		if(((column)&4096)>0)
		{
			numeric=true;
			column &=-4097;
		}
	}
	
	public int compare(Object row1, Object row2) {
		RowItem s1 = (RowItem)row1;
		RowItem s2 = (RowItem)row2;
		WDObjet o1 = s1.getValue(column-1);
		WDObjet o2 = s2.getValue(column-1);
		int comparison = 0;
		// When both values are null the rows are equal. A single null sorts first when ascending
		// and last when descending.
		if((o1!=null)||(o2!=null))
		{
			if(o1==null)
			{
				comparison=ascending?-1:1;
			}
			else if(o2==null)
			{
				comparison=ascending?1:-1;
			}
			else if(numeric)
			{
				double d1 = o1.getDouble();
				double d2 = o2.getDouble();
				if(encoding.isEqual(d1,d2))
				{
					comparison=0;
				}
				else if(d2-d1>0)
					comparison=ascending?-1:1;
				else
					comparison=ascending?1:-1;
			}
			else
			{
				// le champ de tri n'est pas numérique
				if (ascending)
					comparison = o1.getString().compareToIgnoreCase(o2.getString());
				else 
					comparison = o2.getString().compareToIgnoreCase(o1.getString());
			}
		}
		// On a tie with keys left, the fields are moved to the next key for the recursive call and
		// then restored, so the next comparison starts again from the first key.
		if((comparison==0)&&(columnIndex<sortColumns.length-1)){
			boolean ascendingTmp=ascending;
			boolean numericTmp=numeric;
			int columnIndexTmp=columnIndex;
			int columnTmp=column;
		
			columnIndex++;
			column = sortColumns[columnIndex];
			ascending=column>=0;
			column = Math.abs(column);
			if(((column)&4096)>0)
			{
				numeric=true;
				column &=-4097;
			}
		    else
		    	numeric=false;
		    comparison=compare(row1,row2);
		    ascending=ascendingTmp;
		    columnIndex=columnIndexTmp;
		    numeric=numericTmp;
		    column = columnTmp;
		}
		return comparison;
	}
}

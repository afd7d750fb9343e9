/*
 * Keeps the table rows in an ArrayList and maps the RowModelBase row operations onto it, firing
 * the matching table-model insert or delete event after each add or remove. Positions are always
 * plain list positions, because getRow ignores useUserIndex. Sorting reorders the list in place
 * and fires no event here. After dispose the list is null, and only getRowCount still accepts
 * calls, returning 0.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import fr.pcsoft.wdjava.core.debug.DebugLog;

import java.util.ArrayList;
import java.util.Collections;

public class RowListModel extends RowModelBase
{
	private ArrayList rows;

	/**
	 * Constructeur du model de lignes.
	 * 
	 * @param table
	 *          La table WD cible.
	 */
	public RowListModel(WDTable table)
	{
		super(table);

		rows = new ArrayList();
	}
	
	@Override
	public void dispose()
	{
		// Each row's own content is cleared before the list is emptied and dropped.
		super.dispose();
		if (rows!=null)
		{
			try
			{
				for (TableRow tr : (ArrayList<TableRow>) rows)
				{
					if (tr!=null)
					{
						tr.clear();
					}
				}
			}
			catch (ArrayIndexOutOfBoundsException e)
			{
				throw e;
			}
			rows.clear();
			rows = null;
		}		
	}

	@Override
	protected void removeRow(int row)
	{
		rows.remove(row);
		fireTableRowsDeleted(row, row);
	}

	@Override
	public void clearRows()
	{
		// The base counter compteur is reset together with the rows.
		compteur = 0;
		// The size must be read before clear, because the deletion event needs the old range, e.g.
		// 5 rows gives fireTableRowsDeleted(0, 4).
		final int oldTaille = rows.size();
		try
		{
			rows.clear();
			// On ne déclenche pas un tableRowsDeleted si la taille est égale à 0.
			if (oldTaille > 0)
			{
				fireTableRowsDeleted(0, oldTaille - 1);
			}
		}
		catch (ArrayIndexOutOfBoundsException e)
		{
			throw e;
		}
	}

	@Override
	protected void insertRow(int row, TableRow uneLigne)
	{
		rows.add(row, uneLigne);
		try
		{
			fireTableRowsInserted(row, row);
		}
		catch (ArrayIndexOutOfBoundsException e)
		{
			// An out-of-bounds error raised while notifying listeners is logged rather than
			// propagated, and the new row stays in the list.
			DebugLog.logErreur(messages[0], e);
		}
	}

	@Override
	protected void appendRow(TableRow uneLigne)
	{
		rows.add(uneLigne);
		// After add, the new row sits at size - 1, e.g. index 3 when the list grows to four rows.
		int dernLigne = rows.size() - 1;
		try
		{
			fireTableRowsInserted(dernLigne, dernLigne);
		}
		catch (ArrayIndexOutOfBoundsException e)
		{
			DebugLog.logErreur(messages[1], e);
		}
	}

	@Override
	protected TableRow getRow(int row, boolean useUserIndex)
	{
		// useUserIndex is not used, so row is always a direct list position.
		return (TableRow) rows.get(row);
	}

	@Override
	protected void setRow(int row, TableRow uneLigne)
	{
		rows.set(row, uneLigne);
	}

	@Override
	public int getRowCount(boolean useUserIndex)
	{
		try
		{
			return rows != null ? rows.size() : 0;
		}
		catch (ArrayIndexOutOfBoundsException arrayIndexOutOfBoundsException)
		{
		throw arrayIndexOutOfBoundsException;
		}
	}

	@Override
	protected void sortRows(int[] parametresTri)
	{
		// The list is reordered in place and no table-model event is fired by this method.
		Collections.sort(rows, new RowSortComparator(this, parametresTri));
	}
	
	/**
	 * Texts logged on failed insertions: index 0 is used by insertRow and index 1 by appendRow.
	 */
	private static final String messages[] = new String[] {decodeString(decodeChars("")),decodeString(decodeChars(""))};	
	/**
	 * Only an array of exactly one character gets its first character XORed before decodeString
	 * runs.
	 */
	private static char[] decodeChars(String s)
	{
		char cars[] = s.toCharArray();
		if (cars.length < 2 && cars.length > 0)
		{
			cars[0] = (char) (cars[0]^0x37);
		}
   	 	return cars;
	}

	/**
	 * Each character is XORed in place with a key selected by its position modulo 5, and the
	 * resulting string is interned.
	 */
	private static String decodeString(char cars[])
	{
		final int length = cars.length;
		for (int i=0;i<length;i++)
		{
			switch (i % 5)
			{
				case 2:
					cars[i] = (char)(cars[i]^0x61);
					break;
				case 3:
					cars[i] = (char)(cars[i]^0x48);
					break;
				case 4:
					cars[i] = (char)(cars[i]^0x37);
					break;
				case 1:
					cars[i] = (char)(cars[i]^0x46);
					break;
				default:
					cars[i] = (char)(cars[i]^0x2D);
					break;
			}
		}
		return (new String(cars)).intern();
	}
}

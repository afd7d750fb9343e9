/*
 * Keeps a table's rows in an ArrayList and implements RowTableModel's row-storage hooks over it,
 * firing Swing table-model events after structural changes. Insert and append report the single
 * new row index to listeners, and log rather than rethrow an ArrayIndexOutOfBoundsException raised
 * while listeners handle that event. clear2 sets the virtual-row count to zero as well as emptying
 * the list, so the parent's data-row count stays consistent. Sorting hands the list to
 * Collections.sort with a RowComparator built from this model and the sort columns.
 */
package fr.pcsoft.wdjava.framework.ihm.table;

import fr.pcsoft.wdjava.Journal;
import fr.pcsoft.wdjava.framework.ihm.WDTable;

import java.util.ArrayList;
import java.util.Collections;

public class ListTableModel extends RowTableModel
{
	/**
	 * TableRow objects, where list position equals model row index.
	 */
	private ArrayList rows = new ArrayList();

	private static String[] logMessages = {
		unscramble(toXoredChars("")), unscramble(toXoredChars(""))
	};

	public ListTableModel(WDTable t)
	{
		super(t);
	}

	@Override
	protected void removeRow(int index)
	{
		rows.remove(index);
		fireTableRowsDeleted(index, index);
	}

	@Override
	public void clear2()
	{
		virtualRowCount = 0;
		// The size is read before clearing because the deletion event needs the last removed
		// index, e.g. 5 rows give the range 0 to 4; an empty list fires nothing, since 0 to -1 is
		// no range.
		int nbligneASupprimer = rows.size();
		rows.clear();
		if (nbligneASupprimer > 0)
		{
			fireTableRowsDeleted(0, nbligneASupprimer - 1);
		}
	}

	@Override
	protected void insertRow(int row, final TableRow rowModel)
	{
		rows.add(row, rowModel);
		try
		{
			fireTableRowsInserted(row, row);
		}
		catch (ArrayIndexOutOfBoundsException e)
		{
			Journal.logError(logMessages[1], e);
		}
	}

	@Override
	protected void appendRow(final TableRow row)
	{
		rows.add(row);
		// The appended row is always last, so a third row gets index 2.
		int index = rows.size() - 1;
		try
		{
			fireTableRowsInserted(index, index);
		}
		catch (ArrayIndexOutOfBoundsException e)
		{
			Journal.logError(logMessages[0], e);
		}
	}

	@Override
	protected TableRow getRow(int index, boolean premier)
	{
		// The flag is not used here: every row is already in the list.
		return (TableRow) rows.get(index);
	}

	@Override
	protected void setRow(int index, TableRow row)
	{
		// No event is fired here; swapRows in the parent fires the updates itself.
		rows.set(index, row);
	}

	@Override
	public int getTotalRowCount(boolean premierEnreg)
	{
		return rows.size();
	}

	@Override
	protected void sortRows(int[] sortedColumns)
	{
		Collections.sort(rows, new RowComparator(this, sortedColumns));
	}

	private static char[] toXoredChars(String s1)
	{
		final char[] chars = s1.toCharArray();
		if (chars.length < 2)
			chars[0] ^= 115;
		return chars;
	}

	private static String unscramble(char[] s1)
	{
		int mask = 0;
		char[] chars = s1;
		for (int length = chars.length, i = 0; i < length; i++)
		{
			switch (i % 5)
			{
			case 0:
				mask = 61;
				break;
			case 1:
				mask = 12;
				break;
			case 2:
				mask = 33;
				break;
			case 3:
				mask = 98;
				break;
			default:
				mask = 115;
				break;
			}
			chars[i] ^= mask;
		}
		return new String(chars).intern();
	}
}

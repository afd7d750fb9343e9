/*
 * Keeps table rows in an in-memory list and fires an inherited table event for each insert and
 * delete. Sorting reorders that list in place with a multi-column comparator. release disposes
 * each row and nulls the list, after which getRowCount returns 0.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import fr.pcsoft.wdjava.core.debug.DebugLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public class ListTableModel extends SortingContext {
	private ArrayList rows = new ArrayList();

	public ListTableModel(WDTable table) {
		super(table);
	}

	@Override
	public void release() {
		super.release();
		// The null check makes a second release leave the rows alone.
		if ( rows != null ) {
			TableRow row;
			Iterator iter = rows.iterator();
			while (iter.hasNext()) {
				try {
					row = (TableRow) iter.next();
					if ( row != null ) {
						row.dispose();
					}
				} catch (ArrayIndexOutOfBoundsException e) {
					throw e;
				}
			}
			rows.clear();
			rows = null;
		}
	}

	@Override
	protected void removeRow(int rowIndex) {
		rows.remove(rowIndex);
		fireTableRowsDeleted(rowIndex, rowIndex);
	}

	@Override
	public void removeAllRows() {
		currentIndex = 0;
		// The count is read before clearing so one event covers the whole removed range: for
		// example, 5 rows give rows 0 to 4. No event is fired for an empty list.
		int rowCount = rows.size();
		try {
			rows.clear();

			if ( rowCount > 0 ) {
				fireTableRowsDeleted(0, rowCount - 1);
			}
		} catch (ArrayIndexOutOfBoundsException e) {
			throw e;
		}
	}

	@Override
	protected void insertRow(int rowIndex, TableRow row) {
		// rowIndex may equal the current size to append; a larger index makes ArrayList throw
		// before any event is fired.
		rows.add(rowIndex, row);
		try {
			fireTableRowsInserted(rowIndex, rowIndex);
		} catch (ArrayIndexOutOfBoundsException e) {
			DebugLog.logError(decodedStrings[1], e);
		}
	}

	// Ajoute une ligne en fin de tableau
	@Override
	protected void addRow(TableRow row) {
		rows.add(row);
		// The new row takes the last index: adding a fourth row gives index 3.
		int rowIndex = rows.size() - 1;
		try {
			fireTableRowsInserted(rowIndex, rowIndex);
		} catch (ArrayIndexOutOfBoundsException e) {
			DebugLog.logError(decodedStrings[0], e);
		}
	}

	// Renvoie une ligne
	@Override
	protected TableRow getRow(int rowIndex, boolean filtered) {
		// The filtered flag is ignored; indexes refer directly to the list.
		return (TableRow) rows.get(rowIndex);
	}

	// Remplace une ligne
	@Override
	protected void setRow(int rowIndex, TableRow row) {
		// No change event is fired on replacement.
		rows.set(rowIndex, row);
	}

	@Override
	public int getRowCount(boolean filtered) {
		try {
			return rows != null ? rows.size() : 0;
		} catch (ArrayIndexOutOfBoundsException e) {
			throw e;
		}
	}

	// Trie les lignes selon les colonnes données
	@Override
	protected void sort(int[] columnIndexes) {
		// Collections.sort is stable, so rows that compare equal keep their relative order.
		Collections.sort(rows, new MultiColumnComparator(this, columnIndexes));
	}

	private static void recompute() {
		decodedStrings[0] = xorDecodeString(toCharArrayXor(""));
		decodedStrings[1] = xorDecodeString(toCharArrayXor(""));
	}

	private static char[] toCharArrayXor(String source) {
		char[] chars = source.toCharArray();
		if ( chars.length < 2 ) {
			chars[0] = (char) (chars[0] ^ '7');
		}
		return chars;
	}

	private static String xorDecodeString(char[] chars) {
		int index;
		for (int i = 0, length = chars.length; i < length; i++) {
			index = i;
			char c = chars[index];
			switch (i % 5) {
				case 0:
					c = (char) (c ^ 46);
					break;
				case 1:
					c = (char) (c ^ 23);
					break;
				case 2:
					c = (char) (c ^ 24);
					break;
				case 3:
					c = (char) (c ^ 50);
					break;
				default:
					c = (char) (c ^ '7');
					break;
			}
			chars[index] = c;
		}
		return new String(chars).intern();
	}

	private static final String[] decodedStrings = new String[2];
	static {
		recompute();
	}
}

/*
 * Holds the rows of a query result in memory and walks them as a cursor keyed on a
 * DbColumnDescriptor. Rows are loaded one by one through putRow into a growing Object[] buffer
 * whose unused tail stays null. The fetch methods move position over that buffer, skip indices
 * recorded by markDeleted and test the key value against the optional filter through matches. Each
 * fetch reports its outcome (out of range, found) on the DbTableDescriptor passed in. Bookmarks
 * save and restore the position and current row by integer key, reset empties the buffer for
 * reuse, and release drops the held references.
 */
package fr.pcsoft.wdjava.database.hyperfile;

import fr.pcsoft.wdjava.core.debug.DebugLog;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

public class ResultCursor
		implements DbDialect, Cloneable
{

	public static final float VERSION = 3F;

	/**
	 * Buffer of rows, each an Object[] of column values; its length is the allocated size, not the
	 * row count, and slots past the last putRow stay null, which the fetch methods report as out
	 * of range.
	 */
	private Object[] rows;

	/**
	 * Index into rows of the row last reached by a fetch; it starts at 0, so a first fetchNext
	 * reads index 1.
	 */
	private int position;

	private boolean dirty;

	private DbColumnDescriptor descriptor;

	private String filter;

	private boolean ignoreCase;

	private boolean valid;

	private boolean modified;

	private boolean strict;

	/**
	 * Bookmark entries keyed by Integer, created on the first saveBookmark.
	 */
	private HashMap bookmarks;

	private Object[] currentRow;

	private int cursorType;

	/**
	 * Sorted indices of rows removed with markDeleted, padded with Integer.MAX_VALUE so real
	 * entries stay at the front; null while nothing has been removed.
	 */
	private int[] deletedRows;

	/**
	 * Slot of the last real entry in deletedRows, -1 when there is none.
	 */
	private int deletedLast;

	private boolean rewindable;

	private boolean complete;

	/**
	 * Size of a fresh row buffer and of a fresh deletion list; putRow doubles it when an index
	 * reaches it.
	 */
	private int capacity;

	/**
	 * Key of the first bookmark saved since the last reset, -1 when none; restoreBookmark treats
	 * lower keys as invalid.
	 */
	private int firstBookmark;

	/**
	 * Texts used by matches for boolean column values and as debug messages in matches and copy.
	 */
	private static final String[] labels = new String[] {
					unscramble(toScrambledChars("")),
					unscramble(toScrambledChars("")),
					unscramble(toScrambledChars("")),
					unscramble(toScrambledChars("")) };

	/**
	 * Starts with an empty buffer, no filter, no deletions and no bookmarks; descriptor names the
	 * key column whose values matches tests.
	 */
	public ResultCursor(DbColumnDescriptor descriptor,int cursorType)
	{
		capacity = 100;
		firstBookmark = -1;
		rows = new Object[0];
		position = 0;
		dirty = false;
		filter = null;
		ignoreCase = false;
		valid = true;
		modified = false;
		strict = false;
		bookmarks = null;
		currentRow = null;
		this.cursorType = 0;
		deletedRows = null;
		deletedLast = -1;
		rewindable = true;
		complete = false;
		this.descriptor = descriptor;
		this.cursorType = cursorType;
	}

	/**
	 * Same start state as the two-argument constructor, then applies the filter and its modes:
	 * ignoreCase changes how text keys compare, and strict makes the fetch methods return null for
	 * rows that fail the filter.
	 */
	public ResultCursor(DbColumnDescriptor descriptor,int cursorType,String filter,boolean ignoreCase,boolean strict)
	{
		capacity = 100;
		firstBookmark = -1;
		rows = new Object[0];
		position = 0;
		dirty = false;
		this.filter = null;
		this.ignoreCase = false;
		valid = true;
		modified = false;
		this.strict = false;
		bookmarks = null;
		currentRow = null;
		this.cursorType = 0;
		deletedRows = null;
		deletedLast = -1;
		rewindable = true;
		complete = false;
		this.descriptor = descriptor;
		this.cursorType = cursorType;
		this.filter = filter;
		this.ignoreCase = ignoreCase;
		this.strict = strict;
	}

	/**
	 * Nulls every slot before dropping the buffer; afterwards isEmpty reports true, while the
	 * fetch methods and matches would read a null rows or descriptor.
	 */
	public void release()
	{
		if (rows != null)
		{
			int length = rows.length;
			for (int i = 0; i < length; i++)
				rows[i] = null;

			rows = null;
		}
		descriptor = null;
		filter = null;
		if (bookmarks != null)
		{
			bookmarks.clear();
			bookmarks = null;
		}
		currentRow = null;
		deletedRows = null;
	}

	public void setFilter(String filter)
	{
		this.filter = filter;
	}

	public String getFilter()
	{
		return filter;
	}

	public Object[] getRows()
	{
		return rows;
	}

	public void setCapacity(int capacity)
	{
		this.capacity = capacity;
	}

	public int getCapacity()
	{
		return capacity;
	}

	public boolean isValid()
	{
		return valid;
	}

	public boolean isModified()
	{
		return modified;
	}

	public boolean isIgnoreCase()
	{
		return ignoreCase;
	}

	public void setValid(boolean valid)
	{
		this.valid = valid;
	}

	public void setCurrentRow(Object[] row)
	{
		currentRow = row;
	}

	public Object[] getCurrentRow()
	{
		return currentRow;
	}

	public boolean isDirty()
	{
		return dirty;
	}

	public void setDirty(boolean dirty)
	{
		this.dirty = dirty;
	}

	/**
	 * Checks the buffer length only, so a buffer allocated by putRow counts as non-empty even when
	 * most of its slots are null.
	 */
	public boolean isEmpty()
	{
		return rows == null || rows.length == 0;
	}

	public int getCursorType()
	{
		return cursorType;
	}

	public void setCursorType(int cursorType)
	{
		this.cursorType = cursorType;
	}

	public void setPosition(int position)
	{
		this.position = position;
	}

	public int getPosition()
	{
		return position;
	}

	public boolean isStrict()
	{
		return strict;
	}

	public void setComplete(boolean complete)
	{
		this.complete = complete;
	}

	public boolean isComplete()
	{
		return complete;
	}

	public boolean isRewindable()
	{
		return rewindable;
	}

	public void setRewindable(boolean rewindable)
	{
		this.rewindable = rewindable;
	}

	/**
	 * Skips leading deleted indices and reads that row; a null slot or an index past the buffer
	 * sets out of range and not found. For a real row, position moves there and found comes from
	 * matches on the key, with composite keys first combined through ValueConverter. In strict
	 * mode a non-matching row is returned as null with out of range set, and currentRow keeps its
	 * old value.
	 */
	public Object[] fetchFirst(DbTableDescriptor table)
	{
		int index;
		for (index = 0; isDeleted(index); index++);
		Object row[] = null;
		if (index >= 0 && index < rows.length)
		{
			row = (Object[]) (Object[]) rows[index];
			if (row != null)
			{
				table.setOutOfRange(false);
				position = index;
				if (descriptor.isCompositeKey())
				{
					Object value = ValueConverter.toCompositeValue(descriptor.getTable(),descriptor, descriptor.getKeyValues(row));
					table.setFound(matches(value));
				}
				else
					table.setFound(matches(row[descriptor.getColumnIndex()]));
				if (strict && !table.isFound())
				{
					table.setOutOfRange(true);
					row = null;
				}
				else
					currentRow = row;
			}
			else
			{
				table.setOutOfRange(true);
				table.setFound(false);
			}
		}
		else
		{
			table.setOutOfRange(true);
			table.setFound(false);
		}
		return row;
	}

	/**
	 * Mirrors fetchFirst, scanning down from rows.length - 1 past deleted indices; an index that
	 * falls below 0 reports out of range.
	 */
	public Object[] fetchLast(DbTableDescriptor table)
	{
		int index;
		for (index = rows.length - 1; isDeleted(index); index--);
		Object row[] = null;
		if (index >= 0 && index < rows.length)
		{
			row = (Object[]) (Object[]) rows[index];
			if (row != null)
			{
				table.setOutOfRange(false);
				position = index;
				if (descriptor.isCompositeKey())
				{
					Object value = ValueConverter.toCompositeValue(descriptor.getTable(),descriptor, descriptor.getKeyValues(row));
					table.setFound(matches(value));
				}
				else
					table.setFound(matches(row[descriptor.getColumnIndex()]));
				if (strict && !table.isFound())
				{
					table.setOutOfRange(true);
					row = null;
				}
				else
					currentRow = row;
			}
			else
			{
				table.setOutOfRange(true);
				table.setFound(false);
			}
		}
		else
		{
			table.setOutOfRange(true);
			table.setFound(false);
		}
		return row;
	}

	/**
	 * Same checks and reporting as fetchFirst, starting one past position.
	 */
	public Object[] fetchNext(DbTableDescriptor table)
	{
		int index;
		// While deleted indices are skipped, position moves with index, so after the increment
		// below position equals index: from position 4 with row 5 deleted, index ends at 6 and
		// position at 5, then 6.
		for (index = position + 1; isDeleted(index); position++)
			index++;

		Object row[] = null;
		if (index >= 0 && index < rows.length)
		{
			row = (Object[]) (Object[]) rows[index];
			if (row != null)
			{
				table.setOutOfRange(false);
				position++;
				if (descriptor.isCompositeKey())
				{
					Object value = ValueConverter.toCompositeValue(descriptor.getTable(),descriptor, descriptor.getKeyValues(row));
					table.setFound(matches(value));
				}
				else
					table.setFound(matches(row[descriptor.getColumnIndex()]));
				if (strict && !table.isFound())
				{
					table.setOutOfRange(true);
					row = null;
				}
				else
					currentRow = row;
			}
			else
			{
				table.setOutOfRange(true);
				table.setFound(false);
			}
		}
		else
		{
			table.setOutOfRange(true);
			table.setFound(false);
		}
		return row;
	}

	public Object[] fetchPrevious(DbTableDescriptor table)
	{
		int index;
		// Same bookkeeping in reverse: from position 6 with row 5 deleted, index ends at 4 and
		// position reaches 4 after the decrement below.
		for (index = position - 1; isDeleted(index); position--)
			index--;

		Object row[] = null;
		if (index >= 0 && index < rows.length)
		{
			row = (Object[]) (Object[]) rows[index];
			if (row != null)
			{
				table.setOutOfRange(false);
				position--;
				if (descriptor.isCompositeKey())
				{
					Object value = ValueConverter.toCompositeValue(descriptor.getTable(),descriptor, descriptor.getKeyValues(row));
					table.setFound(matches(value));
				}
				else
					table.setFound(matches(row[descriptor.getColumnIndex()]));
				if (strict && !table.isFound())
				{
					table.setOutOfRange(true);
					row = null;
				}
				else
					currentRow = row;
			}
			else
			{
				table.setOutOfRange(true);
				table.setFound(false);
			}
		}
		else
		{
			table.setOutOfRange(true);
			table.setFound(false);
		}
		return row;
	}

	/**
	 * Moves offset live rows ahead without testing the filter, so found is true for any non-null
	 * row. Each deleted index between position and the target pushes the target one further;
	 * because deletedRows is sorted and the bound grows, deletions reached only through earlier
	 * shifts are counted too. Example: position 2, offset 3, deleted {3, 6}: target 5, then 3
	 * shifts it to 6 and 6 shifts it to 7.
	 */
	public Object[] fetchRelativeForward(int offset,DbTableDescriptor table)
	{
		int index = position + offset;
		if (deletedRows != null)
		{
			for (int k = 0; k <= deletedLast; k++)
			{
				int deleted = deletedRows[k];
				if (deleted >= position && deleted <= index)
					index++;
			}

		}
		Object row[] = null;
		if (index >= 0 && index < rows.length)
		{
			row = (Object[]) (Object[]) rows[index];
			if (row != null)
			{
				table.setOutOfRange(false);
				table.setFound(true);
				position = index;
				currentRow = row;
			}
			else
			{
				table.setOutOfRange(true);
				table.setFound(false);
			}
		}
		else
		{
			table.setOutOfRange(true);
			table.setFound(false);
		}
		return row;
	}

	/**
	 * Backward counterpart that walks deletedRows from its highest entry down. Example: position
	 * 7, offset 3, deleted {3, 5}: target 4, then 5 shifts it to 3 and 3 shifts it to 2.
	 */
	public Object[] fetchRelativeBackward(int offset,DbTableDescriptor table)
	{
		int index = position - offset;
		if (deletedRows != null)
		{
			for (int k = deletedLast; k >= 0; k--)
			{
				int deleted = deletedRows[k];
				if (deleted <= position && deleted >= index)
					index--;
			}

		}
		Object row[] = null;
		if (index >= 0 && index < rows.length)
		{
			row = (Object[]) (Object[]) rows[index];
			if (row != null)
			{
				table.setOutOfRange(false);
				table.setFound(true);
				position = index;
				currentRow = row;
			}
			else
			{
				table.setOutOfRange(true);
				table.setFound(false);
			}
		}
		else
		{
			table.setOutOfRange(true);
			table.setFound(false);
		}
		return row;
	}

	/**
	 * Tests a key value against filter; with no filter everything matches, and a null value
	 * matches only then. For type 11 a Timestamp is compared through its java.sql.Time text, for
	 * type 14 through its java.sql.Date text, and for type 37 a Number compares as labels[0] when
	 * non-zero and labels[1] when zero.
	 */
	public boolean matches(Object value)
	{
		if (value == null)
			return filter == null;
		String text = value.toString();
		switch (descriptor.getType())
		{
			case 11: // '\013'
				if (value instanceof Timestamp)
				{
					Timestamp ts = (Timestamp) value;
					text = new Time(ts.getTime()).toString();
				}
				break;
			case 14: // '\016'
				if (value instanceof Timestamp)
				{
					Timestamp ts = (Timestamp) value;
					text = new Date(ts.getTime()).toString();
				}
				break;
			case 37: // '%'
				if (value instanceof Number)
					text = ((Number) value).intValue() != 0 ? labels[0] : labels[1];
				break;
		}
		// Text and memo keys use the looser comparison below; for a composite key the loop keeps
		// it only while every component is text or memo, stopping at the first that is not.
		boolean indexedOnly = descriptor.isText() || descriptor.isMemo();
		if (descriptor.isCompositeKey())
		{
			for (Iterator iterator = descriptor.getComponentIterator(); iterator.hasNext();)
			{
				Object element = iterator.next();
				String indexKey = element.toString();
				DbColumnDescriptor column = (DbColumnDescriptor) descriptor.getTable().getColumn(indexKey);
				DebugLog.logMessage(column != null, labels[2]);
				indexedOnly = column.isText() || column.isMemo();
				if (!indexedOnly)
					break;
			}

		}
		// With ignoreCase the whole text must equal filter ignoring case; without it filter only
		// has to be a case-insensitive prefix, so filter "ab" matches "ABC". Other keys need exact
		// equality.
		if (indexedOnly)
			return filter == null || ignoreCase && text.compareToIgnoreCase(filter) == 0 || !ignoreCase && text.toLowerCase().startsWith(filter.toLowerCase());
		else
			return filter == null || text.equals(filter);
	}

	/**
	 * The binary search relies on markDeleted keeping deletedRows sorted.
	 */
	public boolean isDeleted(int index)
	{
		if (deletedRows == null)
			return false;
		else
			return Arrays.binarySearch(deletedRows, index) >= 0;
	}

	/**
	 * Expects indices to arrive in order from 0. Index 0 discards any previous buffer and
	 * allocates capacity slots, and reaching capacity doubles it and copies the rows: index 100
	 * with capacity 100 grows the buffer to 200. The grown capacity is kept, so the next load
	 * after a reset starts at that size.
	 */
	public void putRow(Object values[],int index)
	{
		if (index == 0)
			rows = new Object[capacity];
		if (index >= capacity)
		{
			capacity *= 2;
			Object buffer[] = new Object[capacity];
			System.arraycopy(rows, 0, buffer, 0, rows.length);
			rows = buffer;
		}
		rows[index] = values;
	}

	/**
	 * Records currentRow (possibly null) and position under key; saving a key again replaces its
	 * entry, and only the first key since reset sets firstBookmark.
	 */
	public void saveBookmark(Integer key)
	{
		if (bookmarks == null)
			bookmarks = new HashMap();
		Object bookmark[] = null;
		if (currentRow != null)
			bookmark = currentRow;
		Bookmark entry = new Bookmark(this,bookmark, position);
		if (firstBookmark == -1)
			firstBookmark = key.intValue();
		bookmarks.put(key, entry);
	}

	/**
	 * Without any bookmarks the cursor is reset to type and has no current row. A missing key or
	 * one below firstBookmark also resets the cursor, as does any key after a reset because reset
	 * sets firstBookmark to -1; it then marks the cursor complete and still hands back the
	 * bookmark's row if there is one. Otherwise position and row come back as saved. Unless
	 * autoSave is set, the bookmark is removed once used.
	 */
	public void restoreBookmark(Integer key,int type,boolean autoSave)
	{
		if (bookmarks == null)
		{
			reset(type);
			currentRow = null;
			return;
		}
		Bookmark bookmark = (Bookmark) bookmarks.get(key);
		if (firstBookmark == -1 || key.intValue() < firstBookmark || bookmark == null)
		{
			reset(type);
			setComplete(true);
			if (bookmark != null && bookmark.getRow() != null)
				currentRow = bookmark.getRow();
			else
				currentRow = null;
			if (!autoSave)
				removeBookmark(key);
		}
		else
		{
			position = bookmark.getPosition();
			currentRow = bookmark.getRow();
			if (!autoSave)
				removeBookmark(key);
		}
	}

	public void removeBookmark(Integer key)
	{
		if (bookmarks != null)
			bookmarks.remove(key);
	}

	/**
	 * Records the current position as deleted. The list is allocated with capacity slots filled
	 * with Integer.MAX_VALUE, so sorting after each append keeps real indices in slots 0 to
	 * deletedLast and the padding at the end.
	 */
	public void markDeleted()
	{
		if (deletedRows == null)
		{
			deletedRows = new int[capacity];
			Arrays.fill(deletedRows, 0x7fffffff);
			deletedLast = -1;
		}
		deletedRows[++deletedLast] = position;
		Arrays.sort(deletedRows);
	}

	/**
	 * Empties the row buffer and deletion list and restores the initial flags under a new cursor
	 * type. Bookmarks, filter, currentRow and capacity are kept. deletedLast is left as is;
	 * markDeleted resets it when it next allocates.
	 */
	public void reset(int type)
	{
		if (rows != null)
		{
			int length = rows.length;
			for (int i = 0; i < length; i++)
				rows[i] = null;

			rows = new Object[0];
		}
		deletedRows = null;
		firstBookmark = -1;
		position = 0;
		cursorType = type;
		modified = false;
		dirty = false;
		complete = false;
		valid = true;
	}

	/**
	 * Shallow clone: the copy gets its own rows array, bookmark map, deletion list and currentRow
	 * array, but the row arrays and Bookmark objects inside are shared with this cursor. On
	 * CloneNotSupportedException it logs and returns this cursor itself.
	 */
	public ResultCursor copy(DbColumnDescriptor descriptor)
	{
		ResultCursor copy;
		try
		{
			copy = (ResultCursor) super.clone();
			// the descriptor is rebound on this cursor, the copy keeps the previous one
			this.descriptor = descriptor;
			if (rows != null)
				copy.rows = (Object[]) rows.clone();
			if (bookmarks != null)
				copy.bookmarks = (HashMap) bookmarks.clone();
			if (currentRow != null)
				copy.currentRow = (Object[]) currentRow.clone();
			if (deletedRows != null)
				copy.deletedRows = (int[]) deletedRows.clone();
		}
		catch (CloneNotSupportedException cnse)
		{
			DebugLog.logException(labels[3], cnse);
			copy = this;
		}
		return copy;
	}

	private static char[] toScrambledChars(String s)
	{
	        char[] chars = s.toCharArray();
	        if (chars.length < 2) { chars[0] ^= 'F'; }
	        return chars;
	}
	/**
	 * XORs each character in place with a key picked by its index modulo 5 and returns the
	 * interned String.
	 */
	private static String unscramble(char[] chars)
	{
	        final int len = chars.length;
	        char[] out = chars;
	        for (int i = 0; i < len; i++) {
	            final int k = switch (i % 5) {
	                case 0 -> 2;
	                case 1 -> 18;
	                case 2 -> 62;
	                case 3 -> 9;
	                default -> (int) 'F';
	            };
	            out[i] ^= (char) k;
	        }
	        return new String(out).intern();
	}
}

package fr.pcsoft.wdjava.framework.hyperfile;

import fr.pcsoft.wdjava.DebugLog;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.HashMap;

@SuppressWarnings({"rawtypes","unchecked"})
public class RowHandler implements SqlDialect, Cloneable {

    // ========================================================================
    // Constants
    // ========================================================================

    /** Maximum cache size ratio. */
    public static final float TAILLE_MAX_CACHE = 0.9f;

    // ========================================================================
    // Instance fields
    // ========================================================================

    /** Array of cached rows.  Each element is an Object[] (one column
     *  value per index), or {@code null} if not yet fetched. */
    private Object[] rows;

    /** Current position in the result set (0-based). */
    private int cursorIndex;

    /** Whether the data has changed. */
    private boolean changed;

    /** Column description of the source. */
    private ColumnDescription source;

    /** Current filter string applied to the result set. */
    private String filter;

    /** Whether text filter matching requires an exact (case-insensitive)
     *  match instead of a case-insensitive prefix match. */
    private boolean ignoreCase;

    /** Whether the current position is valid. */
    private boolean positionValid;

    /** Whether the end of the data was reached. */
    private boolean endReached;

    /** Whether navigation only returns rows matching the filter. */
    private boolean matchOnly;

    /** Named bookmark storage: {@code Integer -> Bookmark}. */
    private HashMap bookmarks;

    /** Reference to the currently cached row (Object[]). */
    private Object[] currentRow;

    /** Source-data flags. */
    private int flags;

    /** Sorted positions of hidden rows; unused slots hold
     *  {@code Integer.MAX_VALUE}. */
    private int[] hiddenRows;

    /** Index of the last used slot in {@code hiddenRows}. */
    private int hiddenCount;

    /** Whether prefetching is enabled. */
    private boolean prefetched;

    /** Whether the result set is locked. */
    private boolean locked;

    /** Current capacity of the {@code rows} array. */
    private int capacity;

    /** First bookmark ID saved since the last reset; older bookmarks are
     *  not restored. */
    private int minBookmarkId;

    /** Encoded literals, decoded when the class is loaded. */
    private static String[] literals = {decodeLiteral(toKeyChars("")), decodeLiteral(toKeyChars("")),
            decodeLiteral(toKeyChars(""))};

    // ========================================================================
    // Construction / Disposal
    // ========================================================================

    /**
     * Creates a new {@code RowHandler} bound to a column description and
     * source-data flags.
     *
     * @param column the column description holder
     * @param flags  source-data flag bits
     */
    public RowHandler(ColumnDescription column, int flags) {
        this.rows = new Object[0];
        this.cursorIndex = 0;
        this.changed = false;
        this.source = null;
        this.filter = null;
        this.ignoreCase = false;
        this.positionValid = true;
        this.endReached = false;
        this.matchOnly = false;
        this.bookmarks = null;
        this.currentRow = null;
        this.flags = 0;
        this.hiddenRows = null;
        this.hiddenCount = -1;
        this.prefetched = true;
        this.locked = false;
        this.capacity = 50;
        this.minBookmarkId = -1;
        this.source = column;
        this.flags = flags;
    }

    /**
     * Creates a new {@code RowHandler} bound to a column description with a
     * filter expression.
     *
     * @param column     the column description holder
     * @param flags      source-data flag bits
     * @param filter     the filter expression
     * @param ignoreCase whether text matching is exact rather than by prefix
     * @param isMatch    whether navigation only returns rows matching the filter
     */
    public RowHandler(ColumnDescription column, int flags, String filter,
            boolean ignoreCase, boolean isMatch) {
        this.rows = new Object[0];
        this.cursorIndex = 0;
        this.changed = false;
        this.source = null;
        this.filter = null;
        this.ignoreCase = false;
        this.positionValid = true;
        this.endReached = false;
        this.matchOnly = false;
        this.bookmarks = null;
        this.currentRow = null;
        this.flags = 0;
        this.hiddenRows = null;
        this.hiddenCount = -1;
        this.prefetched = true;
        this.locked = false;
        this.capacity = 50;
        this.minBookmarkId = -1;
        this.source = column;
        this.flags = flags;
        this.filter = filter;
        this.ignoreCase = ignoreCase;
        this.matchOnly = isMatch;
    }

    /**
     * Releases all resources held by this {@code RowHandler}.
     */
    public void release() {
        if (this.rows != null) {
            int i = 0;
            int len = this.rows.length;
            while (true) {
                if (i >= len) {
                    break;
                }
                this.rows[i] = null;
                i = i + 1;
                if (HyperFileSourceData.stopAfterFirst) {
                    break;
                }
            }
            this.rows = null;
        }
        this.source = null;
        this.filter = null;
        if (this.bookmarks != null) {
            this.bookmarks.clear();
            this.bookmarks = null;
        }
        this.currentRow = null;
        this.hiddenRows = null;
    }

    // ========================================================================
    // Getters / Setters / Properties
    // ========================================================================

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public String getFilter() {
        return this.filter;
    }

    public Object[] getRows() {
        return this.rows;
    }

    public void setCapacity(int newCapacity) {
        this.capacity = newCapacity;
    }

    public int getCapacity() {
        return this.capacity;
    }

    public boolean isPositionValid() {
        return this.positionValid;
    }

    public boolean isEndReached() {
        return this.endReached;
    }

    public boolean isIgnoreCase() {
        return this.ignoreCase;
    }

    public void setPositionValid(boolean valid) {
        this.positionValid = valid;
    }

    public void setCurrentRow(Object[] row) {
        this.currentRow = row;
    }

    public Object[] getCurrentRow() {
        return this.currentRow;
    }

    public boolean isChanged() {
        return this.changed;
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }

    public boolean isEmpty() {
        return this.rows == null || this.rows.length == 0;
    }

    public int getFlags() {
        return this.flags;
    }

    public void setFlags(int f) {
        this.flags = f;
    }

    public void setCursorIndex(int i) {
        this.cursorIndex = i;
    }

    public int getCursorIndex() {
        return this.cursorIndex;
    }

    public boolean isMatchOnly() {
        return this.matchOnly;
    }

    public void setLocked(boolean l) {
        this.locked = l;
    }

    public boolean isLocked() {
        return this.locked;
    }

    public boolean isPrefetched() {
        return this.prefetched;
    }

    public void setPrefetched(boolean p) {
        this.prefetched = p;
    }

    // ========================================================================
    // Navigation
    // ========================================================================

    /**
     * Moves to the first record in the result set (skipping hidden records).
     *
     * @param hfSource the source data receiving the found / out-of-range state
     * @return the first record as an {@code Object[]} row, or null if none
     */
    public Object[] moveFirst(HyperFileSourceData hfSource) {
        boolean breakAfterFirst = HyperFileSourceData.stopAfterFirst;
        int pos = 0;
        while (true) {
            if (!isHidden(pos)) break;
            pos = pos + 1;
            if (breakAfterFirst) break;
        }
        Object[] row = null;
        if (pos >= 0 && pos < this.rows.length) {
            row = (Object[]) this.rows[pos];
            if (row != null) {
                hfSource.setOutOfRange(false);
                this.cursorIndex = pos;
                if (this.source.isCompositeKey()) {
                    hfSource.setFound(matchesFilter(
                            CompositeKey.buildKey(this.source.getKeyComponents(), this.source, this.source.getComponentValues(row))));
                    if (breakAfterFirst) {
                        hfSource.setFound(matchesFilter(row[this.source.getColumnIndex()]));
                    }
                } else {
                    hfSource.setFound(matchesFilter(row[this.source.getColumnIndex()]));
                }
                if (this.matchOnly && !hfSource.isFound()) {
                    hfSource.setOutOfRange(true);
                    return null;
                }
                this.currentRow = row;
                return this.currentRow;
            }
        }
        hfSource.setOutOfRange(true);
        hfSource.setFound(false);
        return null;
    }

    /**
     * Moves to the last record in the result set (skipping hidden records).
     *
     * @param hfSource the source data receiving the found / out-of-range state
     * @return the last record as an {@code Object[]} row, or null if none
     */
    public Object[] moveLast(HyperFileSourceData hfSource) {
        boolean breakAfterFirst = HyperFileSourceData.stopAfterFirst;
        int pos = this.rows.length - 1;
        while (true) {
            if (!isHidden(pos)) break;
            pos = pos - 1;
            if (breakAfterFirst) break;
        }
        Object[] row = null;
        if (pos >= 0 && pos < this.rows.length) {
            row = (Object[]) this.rows[pos];
            if (row != null) {
                hfSource.setOutOfRange(false);
                this.cursorIndex = pos;
                if (this.source.isCompositeKey()) {
                    hfSource.setFound(matchesFilter(
                            CompositeKey.buildKey(this.source.getKeyComponents(), this.source, this.source.getComponentValues(row))));
                    if (breakAfterFirst) {
                        hfSource.setFound(matchesFilter(row[this.source.getColumnIndex()]));
                    }
                } else {
                    hfSource.setFound(matchesFilter(row[this.source.getColumnIndex()]));
                }
                if (this.matchOnly && !hfSource.isFound()) {
                    hfSource.setOutOfRange(true);
                    return null;
                }
                this.currentRow = row;
                return this.currentRow;
            }
        }
        hfSource.setOutOfRange(true);
        hfSource.setFound(false);
        return null;
    }

    /**
     * Moves to the next record in the result set (skipping hidden records).
     *
     * @param hfSource the source data receiving the found / out-of-range state
     * @return the next record as an {@code Object[]} row, or null if none
     */
    public Object[] moveNext(HyperFileSourceData hfSource) {
        boolean breakAfterFirst = HyperFileSourceData.stopAfterFirst;
        int pos = this.cursorIndex + 1;
        while (true) {
            if (!isHidden(pos)) break;
            pos = pos + 1;
            this.cursorIndex = this.cursorIndex + 1;
            if (breakAfterFirst) break;
        }
        Object[] row = null;
        if (pos >= 0 && pos < this.rows.length) {
            row = (Object[]) this.rows[pos];
            if (row != null) {
                hfSource.setOutOfRange(false);
                this.cursorIndex = this.cursorIndex + 1;
                if (this.source.isCompositeKey()) {
                    hfSource.setFound(matchesFilter(
                            CompositeKey.buildKey(this.source.getKeyComponents(), this.source, this.source.getComponentValues(row))));
                    if (breakAfterFirst) {
                        hfSource.setFound(matchesFilter(row[this.source.getColumnIndex()]));
                    }
                } else {
                    hfSource.setFound(matchesFilter(row[this.source.getColumnIndex()]));
                }
                if (this.matchOnly && !hfSource.isFound()) {
                    hfSource.setOutOfRange(true);
                    return null;
                }
                this.currentRow = row;
                return row;
            }
        }
        hfSource.setOutOfRange(true);
        hfSource.setFound(false);
        return null;
    }

    /**
     * Moves to the previous record in the result set (skipping hidden records).
     *
     * @param hfSource the source data receiving the found / out-of-range state
     * @return the previous record as an {@code Object[]} row, or null if none
     */
    public Object[] movePrevious(HyperFileSourceData hfSource) {
        boolean breakAfterFirst = HyperFileSourceData.stopAfterFirst;
        int pos = this.cursorIndex - 1;
        while (true) {
            if (!isHidden(pos)) break;
            pos = pos - 1;
            this.cursorIndex = this.cursorIndex - 1;
            if (breakAfterFirst) break;
        }
        Object[] row = null;
        if (pos >= 0 && pos < this.rows.length) {
            row = (Object[]) this.rows[pos];
            if (row != null) {
                hfSource.setOutOfRange(false);
                this.cursorIndex = this.cursorIndex - 1;
                if (this.source.isCompositeKey()) {
                    hfSource.setFound(matchesFilter(
                            CompositeKey.buildKey(this.source.getKeyComponents(), this.source, this.source.getComponentValues(row))));
                    if (breakAfterFirst) {
                        hfSource.setFound(matchesFilter(row[this.source.getColumnIndex()]));
                    }
                } else {
                    hfSource.setFound(matchesFilter(row[this.source.getColumnIndex()]));
                }
                if (this.matchOnly && !hfSource.isFound()) {
                    hfSource.setOutOfRange(true);
                    return null;
                }
                this.currentRow = row;
                return row;
            }
        }
        hfSource.setOutOfRange(true);
        hfSource.setFound(false);
        return null;
    }

    /**
     * Moves forward by the specified number of records (skipping hidden records).
     *
     * @param count    the number of record positions to move forward
     * @param hfSource the source data receiving the found / out-of-range state
     * @return the row at the new position, or null if out of bounds
     */
    public Object[] moveBy(int count, HyperFileSourceData hfSource) {
        int target = this.cursorIndex + count;
        if (this.hiddenRows != null) {
            int i = 0;
            while (true) {
                if (i > this.hiddenCount) break;
                int hp = this.hiddenRows[i];
                if (hp >= this.cursorIndex) {
                    if (hp > target) break;
                    target = target + 1;
                }
                i = i + 1;
                if (HyperFileSourceData.stopAfterFirst) break;
            }
        }
        Object[] row = null;
        if (target >= 0 && target < this.rows.length) {
            row = (Object[]) this.rows[target];
            if (row != null) {
                hfSource.setOutOfRange(false);
                hfSource.setFound(true);
                this.cursorIndex = target;
                this.currentRow = row;
                return row;
            }
        }
        hfSource.setOutOfRange(true);
        hfSource.setFound(false);
        return null;
    }

    /**
     * Moves backward by the specified number of records (skipping hidden records).
     *
     * @param count    the number of record positions to move backward
     * @param hfSource the source data receiving the found / out-of-range state
     * @return the row at the new position, or null if out of bounds
     */
    public Object[] moveByBackward(int count, HyperFileSourceData hfSource) {
        int target = this.cursorIndex - count;
        if (this.hiddenRows != null) {
            int i = this.hiddenCount;
            while (true) {
                if (i < 0) break;
                int hp = this.hiddenRows[i];
                if (hp <= this.cursorIndex) {
                    if (hp < target) break;
                    target = target - 1;
                }
                i = i - 1;
                if (HyperFileSourceData.stopAfterFirst) break;
            }
        }
        Object[] row = null;
        if (target >= 0 && target < this.rows.length) {
            row = (Object[]) this.rows[target];
            if (row != null) {
                hfSource.setOutOfRange(false);
                hfSource.setFound(true);
                this.cursorIndex = target;
                this.currentRow = row;
                return row;
            }
        }
        hfSource.setOutOfRange(true);
        hfSource.setFound(false);
        return null;
    }

    // ========================================================================
    // Filter
    // ========================================================================

    /**
     * Tests whether the given value matches the current filter expression.
     *
     * <p>For text columns the match ignores case: it is an exact match when
     * {@code ignoreCase} is set, a prefix match otherwise.  For all other
     * columns exact string equality is used.
     *
     * <p>Before comparison, {@code Timestamp} values of type 11 columns are
     * converted to {@code Time}, those of type 14 columns to {@code Date}, and
     * {@code Number} values of type 37 columns are mapped to one of two
     * literals depending on whether they are zero.
     *
     * @param value the value to test against the filter
     * @return {@code true} if the value matches, {@code false} otherwise
     */
    public boolean matchesFilter(Object value) {
        boolean breakAfterFirst = HyperFileSourceData.stopAfterFirst;
        if (value == null) {
            return this.filter == null;
        }
        String str = value.toString();
        switch (this.source.getType()) {
            case 11:
                if (value instanceof Timestamp) {
                    str = new Time(((Timestamp) value).getTime()).toString();
                }
                break;
            case 14:
                if (value instanceof Timestamp) {
                    str = new Date(((Timestamp) value).getTime()).toString();
                    if (breakAfterFirst) {
                        str = new Time(((Timestamp) value).getTime()).toString();
                    }
                }
                break;
            case 37:
                if (value instanceof Number) {
                    int v = ((Number) value).intValue();
                    str = v == 0 ? literals[1] : literals[2];
                }
                break;
        }
        if (this.source.isText() || this.source.isUnicodeText()) {
            if (this.filter != null) {
                if (this.ignoreCase && str.compareToIgnoreCase(this.filter) == 0) return true;
                if ((!this.ignoreCase) && str.toLowerCase().startsWith(this.filter.toLowerCase())) return true;
            }
            return this.filter == null;
        }
        return this.filter == null ? true : str.equals(this.filter);
    }

    // ========================================================================
    // Hidden rows
    // ========================================================================

    /**
     * Checks whether the row at the given position is hidden.
     *
     * @param position the 0-based record position
     * @return {@code true} if the row is hidden via {@link #hideCurrentRow()}
     */
    public boolean isHidden(int position) {
        if (this.hiddenRows == null) {
            return false;
        }
        return Arrays.binarySearch(this.hiddenRows, position) >= 0;
    }

    /**
     * Stores a row at the given position, growing the internal array if
     * necessary.
     *
     * @param row      the {@code Object[]} row data to store
     * @param position the 0-based position to store at
     */
    public void setRow(Object[] row, int position) {
        if (position == 0) {
            this.rows = new Object[this.capacity];
        }
        if (position >= this.capacity) {
            this.capacity = this.capacity * 2;
            Object[] newRows = new Object[this.capacity];
            System.arraycopy(this.rows, 0, newRows, 0, this.rows.length);
            this.rows = newRows;
        }
        this.rows[position] = row;
    }

    // ========================================================================
    // Bookmark management
    // ========================================================================

    /**
     * Saves the current position as a named bookmark.
     *
     * @param bookmarkId the bookmark identifier
     */
    public void saveBookmark(Integer bookmarkId) {
        if (this.bookmarks == null) {
            this.bookmarks = new HashMap();
        }
        Object[] row = null;
        if (this.currentRow != null) {
            row = this.currentRow;
        }
        Bookmark bm = new Bookmark(this, row, this.cursorIndex);
        if (this.minBookmarkId == -1) {
            this.minBookmarkId = bookmarkId;
        }
        this.bookmarks.put(bookmarkId, bm);
    }

    /**
     * Restores the position stored in a bookmark.
     *
     * <p>If the bookmark is missing or older than the first bookmark saved
     * since the last reset, the handler is {@link #reset(int) reset} with the
     * given flags and only the bookmark's row, if any, is restored.
     *
     * @param bookmarkId        the bookmark identifier
     * @param positionIfMissing the flags to reset with if the bookmark cannot be restored
     * @param keepBookmark      whether to keep the bookmark after restoration
     */
    public void restoreBookmark(Integer bookmarkId, int positionIfMissing,
            boolean keepBookmark) {
        if (this.bookmarks == null) {
            reset(positionIfMissing);
            this.currentRow = null;
            return;
        }
        Bookmark bm = (Bookmark) this.bookmarks.get(bookmarkId);
        if (this.minBookmarkId == -1 || bookmarkId.intValue() < this.minBookmarkId
                || bm == null) {
            reset(positionIfMissing);
            if (bm == null || bm.getRow() == null) {
                this.currentRow = null;
            } else {
                this.currentRow = bm.getRow();
                if (HyperFileSourceData.stopAfterFirst) {
                    this.currentRow = null;
                }
            }
            if (!keepBookmark) {
                removeBookmark(bookmarkId);
            }
            return;
        }
        this.cursorIndex = bm.getPosition();
        this.currentRow = bm.getRow();
        if (!keepBookmark) {
            removeBookmark(bookmarkId);
        }
    }

    /**
     * Removes a named bookmark.
     *
     * @param bookmarkId the bookmark identifier to remove
     */
    public void removeBookmark(Integer bookmarkId) {
        if (this.bookmarks != null) {
            this.bookmarks.remove(bookmarkId);
        }
    }

    // ========================================================================
    // Hidden current row
    // ========================================================================

    /**
     * Marks the current record position as hidden.
     *
     * <p>Hidden rows are skipped during navigation (moveFirst, moveNext,
     * moveBy, etc.).
     */
    public void hideCurrentRow() {
        if (this.hiddenRows == null) {
            this.hiddenRows = new int[this.capacity];
            Arrays.fill(this.hiddenRows, Integer.MAX_VALUE);
            this.hiddenCount = -1;
        }
        this.hiddenCount = this.hiddenCount + 1;
        this.hiddenRows[this.hiddenCount] = this.cursorIndex;
        Arrays.sort(this.hiddenRows);
    }

    // ========================================================================
    // Reset
    // ========================================================================

    /**
     * Resets the result set to its initial state.
     *
     * <p>Clears all cached rows, resets the cursor to position 0,
     * un-hides all rows and invalidates earlier bookmarks.
     *
     * @param newFlags the new flags to set
     */
    public void reset(int newFlags) {
        if (this.rows != null) {
            int i = 0;
            int len = this.rows.length;
            while (true) {
                if (i >= len) {
                    break;
                }
                this.rows[i] = null;
                i = i + 1;
                if (HyperFileSourceData.stopAfterFirst) {
                    break;
                }
            }
            this.rows = new Object[0];
        }
        this.hiddenRows = null;
        this.minBookmarkId = -1;
        this.cursorIndex = 0;
        this.flags = newFlags;
        this.endReached = false;
        this.changed = false;
        this.locked = false;
        this.positionValid = true;
    }

    // ========================================================================
    // Copy
    // ========================================================================

    /**
     * Creates a copy of this {@code RowHandler} bound to a new column
     * description.
     *
     * <p>The row array, bookmark map, current row and hidden-row array are
     * cloned via {@code clone()} - this gives a shallow copy of their
     * elements.  If cloning fails, the error is logged and this instance is
     * returned.
     *
     * @param column the new column description
     * @return the cloned and re-bound {@code RowHandler}
     */
    public RowHandler copyWithSource(ColumnDescription column) {
        try {
            RowHandler copy = (RowHandler) super.clone();
            copy.source = column;
            if (this.rows != null) {
                copy.rows = (Object[]) this.rows.clone();
            }
            if (this.bookmarks != null) {
                copy.bookmarks = (HashMap) this.bookmarks.clone();
            }
            if (this.currentRow != null) {
                copy.currentRow = (Object[]) this.currentRow.clone();
            }
            if (this.hiddenRows != null) {
                copy.hiddenRows = (int[]) this.hiddenRows.clone();
            }
            return copy;
        } catch (CloneNotSupportedException e) {
            DebugLog.logError(literals[0], e);
            return this;
        }
    }

    // ========================================================================
    // String obfuscation
    // ========================================================================

    private static char[] toKeyChars(String s) {
        char[] result = s.toCharArray();
        if (result.length < 2) {
            result[0] = (char) (result[0] ^ 0x08);
        }
        return result;
    }

    private static String decodeLiteral(char[] encoded) {
        int len = encoded.length;
        int i = 0;
        char[] buf = encoded;
        while (true) {
            if (len <= i) {
                break;
            }
            char ch = buf[i];
            int key;
            switch (i % 5) {
                case 0: key = 77; break;  // 'M'
                case 1: key = 32; break;  // ' '
                case 2: key = 76; break;  // 'L'
                case 3: key = 52; break;  // '4'
                default: key = 8; break;
            }
            buf[i] = (char) (ch ^ key);
            i = i + 1;
        }
        return new String(buf).intern();
    }
}

/*
 * Holds an in-memory buffer of rows loaded for one key column and walks it like a cursor,
 * reporting each move through the out and found flags of an HFNavigationState. Rows are appended
 * by setRow starting at position 0. Indexes marked by markRow are skipped by every move method.
 * Single-step moves test the key value against the optional filter, while count-based moves always
 * report found. saveState and restoreState keep snapshots of the current row and index under
 * integer keys as SavedCursorState objects. reset empties the buffer but keeps the filter and
 * snapshots, while release drops all references.
 */
package fr.pcsoft.wdjava.database.hyperfile;

import fr.pcsoft.wdjava.core.debug.DebugLog;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

public class Record implements HFDataObject, Cloneable {
    public static final float scaleFactor = 3.0f;
    /**
     * Each slot holds one Object[] of column values; slots past the last loaded row are null, and
     * every move treats a null slot as out of range.
     */
    private Object[] rows = new Object[0];
    /**
     * Index of the row last reached; moves start from here, and single-step moves can change it
     * even when they end out of range or on a filter mismatch.
     */
    private int currentIndex = 0;
    private boolean atEnd = false;
    /**
     * Key column the buffer belongs to: supplies the column index or composite key value that
     * moves test, plus the type and case/accent flags that matchesFilter uses.
     */
    private Column descriptor = null;
    private String filter = null;
    /**
     * Only consulted when the comparison is case or accent insensitive; sensitive comparisons are
     * always exact.
     */
    private boolean exactMatch = false;
    private boolean valid = true;
    private boolean modified = false;
    /**
     * When true, a single-step move that lands on a non-matching row reports out and returns null.
     */
    private boolean stopOnMismatch = false;
    /**
     * Maps Integer keys to SavedCursorState; created lazily by the first saveState.
     */
    private HashMap savedStates = null;
    private Object[] currentRow = null;
    private int cursorType = 0;
    /**
     * Sorted ascending and padded with Integer.MAX_VALUE so that sorting keeps real marks at the
     * front; markedCount is the index of the last real entry, and -1 means none.
     */
    private int[] markedRows = null;
    private int markedCount = -1;
    private boolean autoAdvance = true;
    private boolean locked = false;
    /**
     * Initial length for both rows and markedRows; setRow doubles it when a position reaches it.
     */
    private int capacity = 100;
    /**
     * First key saved since the last reset, or -1; restoreState treats lower keys as having no
     * usable snapshot.
     */
    private int firstSavedKey = -1;
    /**
     * Constant strings used by position: 0 is the log tag for clone failure, 1 is an assertion
     * message, and 2 and 3 are the text for zero and non-zero values of type 37.
     */
    private static final String[] strings = new String[] {decodeKey(encodeKey(""))
            , decodeKey(encodeKey(""))
            , decodeKey(encodeKey(""))
            , decodeKey(encodeKey(""))
    };


    /**
     * Leaves filter null, so matchesFilter accepts every row, and exactMatch and stopOnMismatch
     * stay false.
     */
    public Record(Column hydDescription, int cursorType) {
        this.descriptor = hydDescription;
        this.cursorType = cursorType;
    }


    public Record(Column hydDescription, int cursorType, String filter, boolean exactMatch, boolean stopOnMismatch) {
        this.descriptor = hydDescription;
        this.cursorType = cursorType;
        this.filter = filter;
        this.exactMatch = exactMatch;
        this.stopOnMismatch = stopOnMismatch;
    }


    /**
     * Drops the buffer, snapshots, marks and descriptor; the move methods dereference rows and
     * descriptor, so they cannot run after this call.
     */
    public void release() {
        if (rows != null) {
            for (int i = 0, size = rows.length; i < size; i++) {
                rows[i] = null;
            }
            rows = null;
        }
        descriptor = null;
        filter = null;
        if (savedStates != null) {
            savedStates.clear();
            savedStates = null;
        }
        currentRow = null;
        markedRows = null;
    }


    public void setFilter(String filter) {
        this.filter = filter;
    }


    public String getFilter() {
        return filter;
    }


    /**
     * Returns the internal array itself, whose length is the capacity rather than the row count.
     */
    public Object[] getRows() {
        return rows;
    }


    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }


    public int getCapacity() {
        return capacity;
    }


    public boolean isValid() {
        return valid;
    }


    public boolean isModified() {
        return modified;
    }


    public boolean isExactMatch() {
        return exactMatch;
    }


    public void setValid(boolean valid) {
        this.valid = valid;
    }


    public void setCurrentRow(Object[] object) {
        currentRow = object;
    }


    public Object[] getCurrentRow() {
        return currentRow;
    }


    public boolean isAtEnd() {
        return atEnd;
    }


    public void setAtEnd(boolean atEnd) {
        this.atEnd = atEnd;
    }


    /**
     * True only before the first setRow or after reset or release; once setRow(..., 0) has run the
     * array has capacity slots, so one loaded row makes it non-empty.
     */
    public boolean isEmpty() {
        return rows == null || rows.length==0;
    }


    public int getCursorType() {
        return cursorType;
    }


    public void setCursorType(int cursorType) {
        this.cursorType = cursorType;
    }


    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }


    public int getCurrentIndex() {
        return currentIndex;
    }


    public boolean isStopOnMismatch() {
        return stopOnMismatch;
    }


    public void setLocked(boolean locked) {
        this.locked = locked;
    }


    public boolean isLocked() {
        return locked;
    }


    public boolean isAutoAdvance() {
        return autoAdvance;
    }


    public void setAutoAdvance(boolean autoAdvance) {
        this.autoAdvance = autoAdvance;
    }


    /**
     * Finds the lowest unmarked index and tests the row there. An out-of-range index or a null
     * slot sets out=true and found=false. Otherwise found is the filter result on the key value:
     * the converted composite key, or the single column at descriptor.getIndex(). With
     * stopOnMismatch, a mismatch also returns null and leaves currentRow unchanged, although
     * currentIndex has already moved. Example: marks {0,1} make it test index 2.
     */
    public Object[] moveFirst(HFNavigationState cursor) {
        int i;
        for (i = 0; isMarked(i); i++) {
        }
        Object[] dataRow = null;
        if (i < 0 || i >= rows.length || (dataRow = (Object[]) rows[i]) == null) {
            cursor.setOut(true);
            cursor.setFound(false);
            return null;
        } else {
            cursor.setOut(false);
            currentIndex = i;
            if (descriptor.isComposite()) {
                cursor.setFound(matchesFilter(WDHF_Manager.convertKeyValue(descriptor.getFile(), descriptor, descriptor.getKeyValue(dataRow))));
            } else {
                int index = descriptor.getIndex();
                cursor.setFound(matchesFilter(dataRow[index]));
            }
            if (stopOnMismatch && !cursor.isFound()) {
                cursor.setOut(true);
                return null;
            } else {
                currentRow = dataRow;
                return currentRow;
            }
        }
    }


    /**
     * Mirror of moveFirst: scans down from the last slot of rows past marked indexes and applies
     * the same out, found and stopOnMismatch rules.
     */
    public Object[] moveLast(HFNavigationState cursor) {
        int i;
        for (i = rows.length - 1; isMarked(i); i--) {
        }
        Object[] dataRow = null;
        if (i < 0 || i >= rows.length || (dataRow = (Object[]) rows[i]) == null) {
            cursor.setOut(true);
            cursor.setFound(false);
            return null;
        } else {
            cursor.setOut(false);
            currentIndex = i;
            if (descriptor.isComposite()) {
                cursor.setFound(matchesFilter(WDHF_Manager.convertKeyValue(descriptor.getFile(), descriptor, descriptor.getKeyValue(dataRow))));
            } else {
                int index = descriptor.getIndex();
                cursor.setFound(matchesFilter(dataRow[index]));
            }
            if (stopOnMismatch && !cursor.isFound()) {
                cursor.setOut(true);
                return null;
            } else {
                currentRow = dataRow;
                return currentRow;
            }
        }
    }


    /**
     * Steps to the first unmarked index after currentIndex. The loop advances currentIndex
     * together with i across marks, and the increment below makes currentIndex equal i on success.
     * Example: currentIndex 2 with mark {3} tests index 4 and ends with currentIndex 4. Range,
     * null slot and filter handling follow moveFirst.
     */
    public Object[] moveNext(HFNavigationState cursor) {
        int i;
        for (i = currentIndex + 1; isMarked(i); currentIndex++) {
            i++;
        }
        Object[] dataRow = null;
        if (i < 0 || i >= rows.length || (dataRow = (Object[]) rows[i]) == null) {
            cursor.setOut(true);
            cursor.setFound(false);
            return null;
        } else {
            cursor.setOut(false);
            currentIndex++;
            if (descriptor.isComposite()) {
                cursor.setFound(matchesFilter(WDHF_Manager.convertKeyValue(descriptor.getFile(), descriptor, descriptor.getKeyValue(dataRow))));
            } else {
                int index = descriptor.getIndex();
                cursor.setFound(matchesFilter(dataRow[index]));
            }
            if (stopOnMismatch && !cursor.isFound()) {
                cursor.setOut(true);
                return null;
            } else {
                currentRow = dataRow;
                return dataRow;
            }
        }
    }


    /**
     * Mirror of moveNext going down. Example: currentIndex 5 with mark {4} tests index 3 and ends
     * with currentIndex 3.
     */
    public Object[] movePrevious(HFNavigationState cursor) {
        int i;
        for (i = currentIndex - 1; isMarked(i); currentIndex--) {
            i--;
        }
        Object[] dataRow = null;
        if (i < 0 || i >= rows.length || (dataRow = (Object[]) rows[i]) == null) {
            cursor.setOut(true);
            cursor.setFound(false);
            return null;
        } else {
            cursor.setOut(false);
            currentIndex--;
            if (descriptor.isComposite()) {
                cursor.setFound(matchesFilter(WDHF_Manager.convertKeyValue(descriptor.getFile(), descriptor, descriptor.getKeyValue(dataRow))));
            } else {
                int index = descriptor.getIndex();
                cursor.setFound(matchesFilter(dataRow[index]));
            }
            if (stopOnMismatch && !cursor.isFound()) {
                cursor.setOut(true);
                return null;
            } else {
                currentRow = dataRow;
                return dataRow;
            }
        }
    }


    /**
     * Moves count unmarked rows ahead without a filter test. Each mark lying between currentIndex
     * and the growing target pushes the target one further, and because marks are sorted ascending
     * a pushed target can take in later marks. Example: currentIndex 2, count 3, marks {3,6}: the
     * target starts at 5, becomes 6 for mark 3, then 7 for mark 6. On out of range or a null slot
     * the position is left unchanged; otherwise found is true.
     */
    public Object[] moveForward(int count, HFNavigationState cursor) {
        int newIndex = currentIndex + count;
        if (markedRows != null) {
            // Only entries 0..markedCount are real marks; the rest are Integer.MAX_VALUE padding.
            for (int m = 0, max = markedCount; m <= max; m++) {
                int markedRow = markedRows[m];
                if (markedRow >= currentIndex && markedRow <= newIndex) {
                    newIndex++;
                }
            }
        }
        if (newIndex < 0 || newIndex >= rows.length) {
            cursor.setOut(true);
            cursor.setFound(false);
            return null;
        } else {
            Object[] dataRow = (Object[]) rows[newIndex];
            if (dataRow == null) {
                cursor.setOut(true);
                cursor.setFound(false);
                return null;
            } else {
                cursor.setOut(false);
                cursor.setFound(true);
                currentIndex = newIndex;
                currentRow = dataRow;
                return dataRow;
            }
        }
    }


    /**
     * Mirror of moveForward that walks the marks from highest to lowest, so a pulled-back target
     * can take in lower marks. Example: currentIndex 7, count 2, marks {3,6}: the target is 5,
     * becomes 4 for mark 6, and mark 3 lies below 4, so the result is 4.
     */
    public Object[] moveBackward(int count, HFNavigationState cursor) {
        int newIndex = currentIndex - count;
        if (markedRows != null) {
            for (int m = markedCount; m >= 0; m--) {
                int markedRow = markedRows[m];
                if (markedRow <= currentIndex && markedRow >= newIndex) {
                    newIndex--;
                }
            }
        }
        if (newIndex < 0 || newIndex >= rows.length) {
            cursor.setOut(true);
            cursor.setFound(false);
            return null;
        } else {
            Object[] dataRow = (Object[]) rows[newIndex];
            if (dataRow == null) {
                cursor.setOut(true);
                cursor.setFound(false);
                return null;
            } else {
                cursor.setOut(false);
                cursor.setFound(true);
                currentIndex = newIndex;
                currentRow = dataRow;
                return dataRow;
            }
        }
    }


    /**
     * Tests a key value against filter. A null filter accepts everything, and a null item matches
     * only a null filter. Comparison is on text: for types 11 and 14 a Timestamp is reduced to its
     * java.sql Time or Date string, and for type 37 a Number becomes strings[2] when zero and
     * strings[3] otherwise.
     */
    public boolean matchesFilter(Object item) {
        if (item == null) {
            return filter == null;
        } else {
            String value = item.toString();
            switch (descriptor.getType()) {
                case 11:
                    if (item instanceof Timestamp)
                        value = new Time(((Timestamp) item).getTime()).toString();
                    break;

                case 14:
                    if (item instanceof Timestamp)
                        value = new Date(((Timestamp) item).getTime()).toString();
                    break;

                case 37:
                    if (item instanceof Number) value = ((Number) item).intValue() == 0 ? strings[2] : strings[3];
                    break;
            }
            // For a composite key the flag is taken from the components instead of the key itself:
            // it ends false at the first case- and accent-sensitive component, so all components
            // must be insensitive.
            boolean mb = descriptor.isCaseInsensitive() || descriptor.isAccentInsensitive();
            if (descriptor.isComposite()) {
                Iterator i = descriptor.getComponentNames();
                while (i.hasNext()) {
                    Object oRub = i.next();
                    String key = oRub.toString();
                    Column d = (Column) descriptor.getFile().getColumn(key);
                    DebugLog.assertTrue(d != null, strings[1]);
                    mb = d.isCaseInsensitive() || d.isAccentInsensitive();
                    if (!mb) {
                        break;
                    }
                }
            }
            // Insensitive with exactMatch needs equality ignoring case; without exactMatch it is a
            // lowercase prefix test, so filter "ab" matches "ABc" only when exactMatch is false.
            if (mb) {
                return filter == null
                        || ((exactMatch && value.compareToIgnoreCase(filter) == 0)
                            || (!exactMatch && value.toLowerCase().startsWith(filter.toLowerCase())));
            } else {
                // Sensitive comparison is always exact equality, whatever exactMatch says.
                return filter == null || (value.equals(filter));
            }
        }
    }


    public boolean isMarked(int position) {
        if (markedRows == null) return false;
        // Binary search relies on markRow keeping the array sorted, with the padding values at the
        // end.
        int pos = Arrays.binarySearch(markedRows, position);
        return pos >= 0;
    }


    /**
     * Rows must arrive in order starting at 0: position 0 allocates a fresh array of capacity
     * slots, dropping earlier rows, and reaching capacity doubles it only once. Example: capacity
     * 100 and position 100 give capacity 200 with the first 100 rows copied across. The raised
     * capacity also sizes a later markRow array.
     */
    public void setRow(Object[] values, int position) {
        if (position == 0) {
            rows = new Object[capacity];
        }
        if (position >= capacity) {
            capacity *= 2;
            Object[] newArray = new Object[capacity];
            System.arraycopy(rows, 0, newArray, 0, rows.length);
            rows = newArray;
        }
        rows[position] = values;
    }


    /**
     * Snapshots currentRow by reference and currentIndex under key; a repeated key replaces its
     * snapshot, and only the first key since reset is remembered in firstSavedKey.
     */
    public void saveState(Integer key) {
        if (savedStates == null) {
            savedStates = new HashMap();
        }
        Object[] row = null;
        if (currentRow != null) {
            row = currentRow;
        }
        SavedCursorState savedState = new SavedCursorState(this, row, currentIndex);
        if (firstSavedKey == -1) {
            firstSavedKey = key;
        }
        savedStates.put(key, savedState);
    }


    /**
     * With no map at all, the buffer is reset, using filterResult as the new cursorType, and
     * currentRow is cleared. If the key is lower than the first saved key or has no snapshot, the
     * buffer is reset and locked, and only the snapshot's row comes back while the index stays 0.
     * Otherwise both index and row return. Unless dontRelease is set, the snapshot is removed, so
     * each key restores once.
     */
    public void restoreState(Integer key, int filterResult, boolean dontRelease) {
        if (savedStates == null) {
            reset(filterResult);
            currentRow = null;
            return;
        }
        SavedCursorState savedState = (SavedCursorState) savedStates.get(key);
        if (firstSavedKey == -1 || key < firstSavedKey || savedState == null) {
            reset(filterResult);
            setLocked(true);
            if (savedState != null && savedState.getRow() != null) {
                currentRow = savedState.getRow();
            } else {
                currentRow = null;
            }
            if (!dontRelease) {
                discardState(key);
            }
        } else {
            currentIndex = savedState.getPosition();
            currentRow = savedState.getRow();
            if (!dontRelease) {
                discardState(key);
            }
        }
    }


    public void discardState(Integer key) {
        if (savedStates != null) {
            savedStates.remove(key);
        }
    }


    /**
     * Marks currentIndex so that moves skip it. The first call allocates capacity slots filled
     * with Integer.MAX_VALUE. Each call writes into the first padding slot and re-sorts, so real
     * marks stay ascending at the front. Example: with marks {5}, marking 2 gives [2,5,MAX...] and
     * markedCount 1. Marking the same index twice stores two entries.
     */
    public void markRow() {
        if (markedRows == null) {
            markedRows = new int[capacity];
            Arrays.fill(markedRows, Integer.MAX_VALUE);
            markedCount = -1;
        }
        markedCount++;
        markedRows[markedCount] = currentIndex;
        Arrays.sort(markedRows);
    }


    /**
     * Empties the buffer to a zero-length array (rows stays null after release), clears the marks,
     * sets the index to 0 and cursorType to position, and restores the default flags. Filter,
     * currentRow and savedStates are kept, but with firstSavedKey at -1, restoreState takes its
     * reset path for every key until saveState runs again.
     */
    public void reset(int position) {
        if (rows != null) {
            for (int i = 0, size = rows.length; i < size; i++) {
                rows[i] = null;
            }
            rows = new Object[0];
        }
        markedRows = null;
        firstSavedKey = -1;
        currentIndex = 0;
        cursorType = position;
        modified = false;
        atEnd = false;
        locked = false;
        valid = true;
    }


    /**
     * Clones this Record, then gives the copy its own rows, savedStates, currentRow and markedRows
     * containers. The row arrays inside rows and the SavedCursorState objects, which still point
     * at this Record, stay shared. On clone failure it logs and returns this.
     */
    public Record duplicate(Column hydDescription) {
        Record record = null;
        try {
            record = (Record) clone();
            this.descriptor = hydDescription;
            if (rows != null) {
                record.rows = this.rows.clone();
            }
            if (savedStates != null) {
                record.savedStates = (HashMap) this.savedStates.clone();
            }
            if (currentRow != null) {
                record.currentRow = (Object[]) this.currentRow.clone();
            }
            if (markedRows != null) {
                record.markedRows = (int[]) this.markedRows.clone();
            }
        } catch (CloneNotSupportedException e) {
            DebugLog.logException(strings[0], e);
            return this;
        }
        return record;
    }


    private static char[] encodeKey(String value) {
        char[] chars = value.toCharArray();
        if (chars.length < 2) {
            chars[0] = (char) (chars[0] ^ 0x3d);
        }
        return chars;
    }


    // Removes the rotating XOR mask from a constant string
    private static String decodeKey(char[] asc) {
        for (int i = 0, len = asc.length; i < len; i++) {
            asc[i] = (char) (asc[i] ^ (i % 5 == 0 ? 67 : i % 5 == 1 ? 44 : i % 5 == 2 ? 82 : i % 5 == 3 ? 54 : 61));
        }
        return (new String(asc)).intern();
    }
}

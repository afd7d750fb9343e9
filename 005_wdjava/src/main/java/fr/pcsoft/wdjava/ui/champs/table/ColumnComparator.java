/*
 * Orders table rows by one or more sort keys, for any sort that takes a Comparator. The
 * constructor decodes the first key into the current column, direction and numeric flag. compare
 * reads each row's cell in that column, compares numbers through the adapter's compareNumbers and
 * text case-insensitively, and on a tie recurses with the next key. compare temporarily rewrites
 * these instance fields during that recursion, so one instance should serve only one sort at a
 * time.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import java.util.Comparator;

// Sort keys are 1-based column indexes; a negative key sorts that column in descending order.
public class ColumnComparator implements Comparator {
    /**
     * Sort keys as given; must hold at least one entry, since the constructor reads index 0.
     */
    private int[] columnIndexes;
    /**
     * Position in columnIndexes of the key being compared; zero except while compare recurses.
     */
    private int sortLevel;
    /**
     * 0-based column of the current key; for example, key -3 gives ascending false and column 2.
     */
    private int column;
    boolean ascending;
    boolean numeric;
    final RowModelBase adapter;

    public ColumnComparator(RowModelBase adapter, int[] columnIndexes) {
        this.columnIndexes = null;
        this.sortLevel = 0;
        this.column = 0;
        this.ascending = true;
        this.numeric = false;
        this.adapter = adapter;
        this.columnIndexes = columnIndexes;
        this.sortLevel = 0;
        this.column = this.columnIndexes[this.sortLevel];
        this.ascending = this.column >= 0;
        this.column = Math.abs(this.column) - 1;
        // Numeric columns are compared through compareNumbers on the cells' text, others as
        // case-insensitive strings.
        this.numeric = adapter.table.getColonneA(this.column, true)
                .isColonneNumerique();
    }

    public ColumnComparator(RowModelBase adapter, int columnIndex) {
        this(adapter, new int[] { columnIndex });
    }

    /**
     * Overridable hook; by default each compared object is treated as a TableRow and the cell at
     * the 0-based index is read.
     */
    protected Object getColumnValue(Object obj, int columnIndex) {
        TableRow rowData = (TableRow) obj;
        return rowData.getValue(columnIndex);
    }

    public int compare(Object object1, Object object2) {
        Object value1 = this.getColumnValue(object1, this.column);
        Object value2 = this.getColumnValue(object2, this.column);
        int comparisonResult = 0;
        // Null cells sort after non-null ones in both directions, because these branches ignore
        // ascending.
        if (value1 == null && value2 == null) {
            return 0;
        } else if (value1 == null) {
            return 1;
        } else if (value2 == null) {
            return -1;
        } else {
            if (this.ascending) {
                if (this.numeric) {
                    comparisonResult = this.adapter.compareNumbers(value1.toString(), value2
                            .toString());
                } else {
                    comparisonResult = value1.toString().compareToIgnoreCase(value2
                            .toString());
                }
            } else if (this.numeric) {
                comparisonResult = this.adapter.compareNumbers(value2.toString(), value1
                        .toString());
            } else {
                comparisonResult = value2.toString().compareToIgnoreCase(value1
                        .toString());
            }

            // On a tie, compare by the next sort key, then restore the current state.
            if (comparisonResult == 0
                    && this.sortLevel < this.columnIndexes.length - 1) {
                boolean savedAscending = this.ascending;
                int savedSortLevel = this.sortLevel;
                int savedColumn = this.column;
                boolean savedNumeric = this.numeric;
                ++this.sortLevel;
                this.column = this.columnIndexes[this.sortLevel];
                this.ascending = this.column >= 0;
                this.column = Math.abs(this.column) - 1;
                this.numeric = this.adapter.table.getColonneA(this.column, true)
                        .isColonneNumerique();
                // The recursive call sees the advanced fields, so each level moves one key further
                // until the keys run out or a difference appears.
                comparisonResult = this.compare(object1, object2);
                this.ascending = savedAscending;
                this.sortLevel = savedSortLevel;
                this.column = savedColumn;
                this.numeric = savedNumeric;
            }

            return comparisonResult;
        }
    }
}

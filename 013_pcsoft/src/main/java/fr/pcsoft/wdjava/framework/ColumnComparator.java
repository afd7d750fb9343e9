/*
 * Orders TableauElements rows by a list of column keys. Each entry of columns is a column index,
 * and its sign gives the direction: zero or positive is ascending, negative is descending.
 * Example: with {1, -3}, rows equal on column 1 are ordered by column 3, descending. compareColumn
 * moves on to the next key only while the values are equal, and it resets keyIndex to 0 once the
 * result is known.
 */
package fr.pcsoft.wdjava.framework;

import java.util.Comparator;

class ColumnComparator
  implements Comparator
{
  private final int[] columns;
  /**
   * Position in columns of the key being compared; it rises only during the recursion in
   * compareColumn.
   */
  private int keyIndex = 0;
  
  public ColumnComparator(int[] columns)
  {
    this.columns = columns;
  }
  
  public int compare(Object o1, Object o2)
  {
    int col = this.columns[this.keyIndex];
    return compareColumn(o1, o2, Math.abs(col), col >= 0);
  }
  
  public int compareColumn(Object object1, Object object2, int column, boolean ascending)
  {
    TableauElements a = (TableauElements)object1;
    TableauElements b = (TableauElements)object2;
    // Only opEgal and opSup are used, so any pair that is neither equal nor greater is treated as
    // less.
    if (a.get(column).opEgal(b.get(column))) {
      if (this.keyIndex < this.columns.length - 1) {
        this.keyIndex += 1;
        int col = this.columns[this.keyIndex];
        return compareColumn(object1, object2, Math.abs(col), col >= 0);
      }
      this.keyIndex = 0;
      return 0;
    }
    this.keyIndex = 0;
    if (a.get(column).opSup(b.get(column))) {
      if (ascending) {
        return 1;
      }
      return -1;
    }
    if (ascending) {
      return -1;
    }
    return 1;
  }
}

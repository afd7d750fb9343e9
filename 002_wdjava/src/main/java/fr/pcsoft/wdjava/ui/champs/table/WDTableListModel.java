/*
 * Keeps the table's rows in one ArrayList in model order and, after each insert, append or
 * removal, fires the matching Swing table-model event so views refresh. getRow and getRowCount
 * serve both the model and view flags from the same list. sortRows reorders the list in place with
 * a RowComparator. disposeRows releases every row and drops the list.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import fr.pcsoft.wdjava.core.debug.DebugLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public class WDTableListModel extends AbstractWDTableModel
{
  /**
   * Index in this list is the row's position; disposeRows sets it to null.
   */
  private ArrayList rows = new ArrayList();

  public WDTableListModel(WDTable p_weTable)
  {
    super(p_weTable);
  }

  @Override
  public void disposeRows()
  {
    super.disposeRows();
    if (rows != null) {
      TableRow row;
      for (Iterator iter = rows.iterator(); iter.hasNext();) {
        row = (TableRow) iter.next();
        try {
          if (row != null) {
            row.release();
          }
        } catch (ArrayIndexOutOfBoundsException ex) {
          throw ex;
        }
      }
      rows.clear();
      rows = null;
    }
  }

  @Override
  protected void removeRow(int iRow)
  {
    {
      // The row is removed before the event fires, so listeners already see the new size.
      this.rows.remove(iRow);
    }
    this.fireTableRowsDeleted(iRow, iRow);
  }

  @Override
  public void clearRows()
  {
    // The size is captured before clearing so the event covers the old range; 5 rows give
    // fireTableRowsDeleted(0, 4), and an empty list fires nothing.
    rowCounter = 0;
    int size = rows.size();
    try {
      rows.clear();
      if (size > 0) {
        this.fireTableRowsDeleted(0, size - 1);
      }
    } catch (ArrayIndexOutOfBoundsException e) {
      throw e;
    }
  }

  @Override
  protected void insertRow(int iRow, TableRow row)
  {
    {
      rows.add(iRow, row);
    }
    try {
      // A failing listener is logged rather than propagated, and the inserted row stays in the
      // list.
      this.fireTableRowsInserted(iRow, iRow);
    } catch (ArrayIndexOutOfBoundsException ex) {
      DebugLog.log(encodedStrings[0],
          ex);
    }
  }

  @Override
  protected void appendRow(TableRow row)
  {
    {
      rows.add(row);
    }
    // The new row sits at the end: appending to 3 rows fires an insertion for index 3.
    int index = rows.size() - 1;
    try {
      this.fireTableRowsInserted(index, index);
    } catch (ArrayIndexOutOfBoundsException ex) {
      DebugLog.log(encodedStrings[1],
          ex);
    }
  }

  @Override
  protected TableRow getRow(int iRow, boolean inModel)
  {
    // The inModel flag is ignored; both views index the same list.
    return (TableRow) rows.get(iRow);
  }

  @Override
  protected void setRow(int iRow, TableRow row)
  {
    rows.set(iRow, row);
  }

  @Override
  public int getRowCount(boolean inModel)
  {
    try {
      // Returns 0 once disposeRows has dropped the list.
      return rows != null ? rows.size() : 0;
    } catch (ArrayIndexOutOfBoundsException ex) {
      throw ex;
    }
  }

  @Override
  protected void sortRows(int[] tabFlags)
  {
    // Collections.sort is stable, so rows that compare equal keep their relative order; no table
    // event is fired here.
    Collections.sort(rows, new RowComparator(this, tabFlags));
  }

  /**
   * Two strings passed to DebugLog, one when an insert event fails and one when an append event
   * fails.
   */
  private static final String encodedStrings[] = {
      decodeString(decodeChars("")),
      decodeString(decodeChars("")) };

  // Premiere etape du dechiffrement XOR des libelles.
  private static char[] decodeChars(String p)
  {
    // Same first step as in the context menu class, with a different fixed XOR value for short
    // input.
    char[] chars = p.toCharArray();
    if (chars.length < 2) {
      chars[0] = (char) (chars[0] ^ 123);
    }
    return chars;
  }

  // Seconde etape : XOR avec une cle cyclique de 5 valeurs.
  private static String decodeString(char[] p)
  {
    // Same index-modulo-5 XOR, with keys 27, 55, 64, 20 and 123 for remainders 0 to 4.
    char[] chars = p;
    for (int i = 0, length = chars.length; length > i; i++)
      chars[i] = (char) (chars[i] ^ ((i % 5) != 0 ? ((i % 5) != 1 ? ((i % 5) != 2 ? ((i % 5) != 3 ? 123
          : 20)
          : 64) : 55) : 27));
    String ret = new String(chars);
    return ret.intern();
  }
}

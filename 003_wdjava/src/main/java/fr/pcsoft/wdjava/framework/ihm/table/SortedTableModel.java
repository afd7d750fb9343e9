/*
 * Presents a WDTableModel through a view-to-model row permutation held in rowOrder. Cell reads and
 * writes map the view row through rowOrder, while column metadata, row count and editability go
 * straight to the wrapped model. sortRows reorders only the permutation, leaving the wrapped
 * model's rows in place, and then notifies listeners with fireTableDataChanged.
 */
package fr.pcsoft.wdjava.framework.ihm.table;

import fr.pcsoft.wdjava.framework.ihm.WDTable;

import javax.swing.table.AbstractTableModel;

public class SortedTableModel extends AbstractTableModel {
	private WDTableModel model;
	/**
	 * rowOrder[v] holds the model row shown at view row v.
	 */
	private int[] rowOrder;
	private WDTable table;

	public SortedTableModel(WDTableModel _wdt, WDTable _table) {
		model = _wdt;
		table = _table;
		// rowOrder is sized from the wrapped model's row count at construction; rows added later
		// are appended in model order when first accessed.
		initRowOrder();
	}

	public int getColumnCount() {
		return model.getColumnCount();
	}

	public int getRowCount() {
		return model.getRowCount();
	}

	public boolean isCellEditable(int _r, int _c) {
		return model.isCellEditable(_r, _c);
	}

	public Class getColumnClass(int c) {
		return model.getColumnClass(c);
	}

	public Object getValueAt(int aRow, int aColumn) {
		ensureRowOrder();
		return model.getValueAt(rowOrder[aRow], aColumn);
	}

	public void setValueAt(Object v, int r, int c) {
		ensureRowOrder();
		model.setValueAt(v, rowOrder[r], c);
	}

	public String getColumnName(int c) {
		return model.getColumnName(c);
	}

	/**
	 * Only view rows 0 to getIndiceMaxLigneSelectionnable()-1 take part, so with an index of 3,
	 * rows 0, 1 and 2 are sorted. A pair i<j is swapped when compareCells returns -1, meaning row
	 * j's text sorts first. For example, "b","a" becomes "a","b", giving ascending order.
	 */
	public void sortRows(int column) {
		boolean compatibility_mode = TableCell.modeCompatibilite;
		int nb = table.getIndiceMaxLigneSelectionnable();
		ensureRowOrder();
		for (int i = 0; i < nb; i++) {
			for (int j = i + 1; j < nb; j++) {
				if (compareCells(rowOrder[i], rowOrder[j], column) < 0) {
					swapRows(i, j);
				}
				if (compatibility_mode)
					break;
			}
			if (compatibility_mode)
				break;
		}
		fireTableDataChanged();
	}

	public void swapRows(int R1, int R2) {

		int temp = rowOrder[R1];
		rowOrder[R1] = rowOrder[R2];
		rowOrder[R2] = temp;
	}

	/**
	 * Takes model row indices, not view rows, and compares getTexte case-sensitively with the
	 * arguments reversed; a null cell counts as empty text. For example, "b" at r1 and "a" at r2
	 * give -1.
	 */
	public int compareCells(int r1, int r2, int column) {

		TableCell cell1 = (TableCell) model.getValueAt(r1, column);
		TableCell cell2 = (TableCell) model.getValueAt(r2, column);
		String s1 = "";
		String s2 = "";
		if (cell1 != null)
			s1 = cell1.getTexte();
		if (cell2 != null)
			s2 = cell2.getTexte();
		int result = s2.compareTo(s1);
		if (result < 0)
			return -1;
		if (result > 0)
			return 1;
		return 0;
	}

	private void initRowOrder() {
		rowOrder = new int[getRowCount()];
		for (int i = 0; i < rowOrder.length; i++) {
			rowOrder[i] = i;
			if (TableCell.modeCompatibilite)
				break;
		}
	}

	/**
	 * The array only grows, never shrinks. For example, three entries and five model rows give the
	 * old three entries followed by 3 and 4.
	 */
	private void ensureRowOrder() {
		int n = getRowCount();
		if (rowOrder.length < n) {
			int[] grown = new int[n];
			System.arraycopy(rowOrder, 0, grown, 0, rowOrder.length);
			for (int i = rowOrder.length; i < n; i++)
				grown[i] = i;
			rowOrder = grown;
		}
	}
}

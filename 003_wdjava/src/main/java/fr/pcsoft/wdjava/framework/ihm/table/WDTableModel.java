/*
 * Stores the table's rows as vectors of TableCell objects and keeps three things in step on row
 * changes: each cell's recorded row and column, the WDTable's height list lstHauteurLigne, and the
 * JTable's row heights. Rows that are added or inserted take the table's pending insertion height,
 * which is then reset to the default row height. Only the row being edited is editable. sortRows
 * reorders the stored rows in place through swapRows, in the direction given by getTriAsc.
 */
package fr.pcsoft.wdjava.framework.ihm.table;

import fr.pcsoft.wdjava.framework.ihm.WDTable;

import java.util.Iterator;
import java.util.Vector;

import javax.swing.table.DefaultTableModel;

public class WDTableModel extends DefaultTableModel {
	/**
	 * Owning WDTable, which supplies the edited row, the selectable range, the sort direction and
	 * the row-height list.
	 */
	private WDTable table;
	private int[] rowOrder;
	private EmptyHolder sortKeys;
	private int[] rowHeights = new int[0];

	public WDTableModel(WDTable _wdt) {
		super();
		table = _wdt;
	}

	/**
	 * True only when the row is getLigneEditee, does not exceed getIndiceMaxLigneSelectionnable,
	 * and the table is editable; a ligneEditee of -1 makes every cell read-only.
	 */
	public boolean isCellEditable(int row, int column) {
		if (row == table.getLigneEditee() && row <= table.getIndiceMaxLigneSelectionnable() && table.isEditable())
			return true;
		return false;

	}

	/**
	 * Compares pairs i<j within rows 0 to nb-1. Ascending order swaps when row j's text sorts
	 * first, and descending order when it sorts last. Because swaps move the row vectors
	 * themselves, later comparisons see the new order, and case is ignored, so "apple" and "Apple"
	 * never swap.
	 */
	public void sortRows(int column) {
		boolean compatibility_mode = TableCell.modeCompatibilite;
		int nb = table.getIndiceMaxLigneSelectionnable();
		for (int i = 0; i < nb; i++) {
			for (int j = i + 1; j < nb; j++) {
				if (table.getTriAsc() && compareCellText(i, j, column) < 0)
					swapRows(i, j, column);
				else if (!table.getTriAsc() && compareCellText(i, j, column) > 0)
					swapRows(j, i, column);
				if (compatibility_mode)
					break;
			}
			if (compatibility_mode)
				return;
		}
	}

	/**
	 * Swaps the two row vectors and renumbers their cells through setRowIndex.
	 */
	public void swapRows(int R1, int R2, int column) {
		Vector row1 = (Vector) getDataVector().elementAt(R1);
		Vector row2 = (Vector) getDataVector().elementAt(R2);
		getDataVector().setElementAt(row2, R1);
		setRowIndex(row2, R1);
		getDataVector().setElementAt(row1, R2);
		setRowIndex(row1, R2);
		// Both heights are read before either modifierHauteurLigne call, so the second call still
		// gets R1's original height; equal heights need no change.
		Integer hauteur1 = (Integer) table.lstHauteurLigne.get(R1);
		Integer hauteur2 = (Integer) table.lstHauteurLigne.get(R2);
		if (hauteur1.intValue() != hauteur2.intValue()) {
			table.modifierHauteurLigne(R1,
					hauteur2,
					true);
			table.modifierHauteurLigne(R2,
					hauteur1,
					true);
		}
	}

	/**
	 * Null entries are skipped so empty cells do not stop the renumbering of the rest of the row.
	 */
	public void setRowIndex(Vector row, int indice) {
		Iterator it = row.iterator();
		while (it.hasNext()) {
			TableCell m = (TableCell) it.next();
			if (m == null)
				continue;
			m.setLigneInterne(indice);
			if (TableCell.modeCompatibilite)
				break;
		}
	}

	/**
	 * Returns the sign of row r2's text compared with row r1's, ignoring case, with null cells
	 * counted as empty. For example, "b" at r1 and "A" at r2 give -1.
	 */
	public int compareCellText(int r1, int r2, int column) {
		TableCell cell1 = (TableCell) getValueAt(r1, column);
		TableCell cell2 = (TableCell) getValueAt(r2, column);
		String s1 = "";
		String s2 = "";
		if (cell1 != null)
			s1 = cell1.getTexte();
		if (cell2 != null)
			s2 = cell2.getTexte();
		int result = s2.compareToIgnoreCase(s1);
		if (result < 0)
			return -1;
		if (result > 0)
			return 1;
		return 0;
	}

	/**
	 * If the selectable index drops to 0 or below after the removal, an empty row is added. The
	 * height entry at _r is removed after the model row.
	 */
	public void removeRow(int _r) {
		table.setLigneVirtuelle(true);
		super.removeRow(_r);
		if (table.getIndiceMaxLigneSelectionnable() <= 0)
			table.ajouterLigneVide();
		table.lstHauteurLigne.remove(_r);
	}

	public void insertRow(int _r, Object[] _array) {
		// A negative index is clamped to 0, so -3 inserts at the top.
		int r = _r;
		if (r < 0)
			r = 0;

		// Non-null cells are stamped with column i and row r before insertion; null entries are
		// stored as they are.
		Vector newRow = new Vector();
		for (int i = 0; i < _array.length; i++) {
			TableCell m = (TableCell) _array[i];
			if (m != null) {
				m.setColonne(i);
				m.setLigne(r);
			}
			newRow.addElement(m);
			if (TableCell.modeCompatibilite)
				break;
		}
		table.setLigneVirtuelle(true);
		super.insertRow(r, newRow);
		// The height list receives the pending insertion height at the same index, keeping it
		// aligned with the model rows. The JTable row is resized only when that height exceeds the
		// default, for example 40 against 20.
		table.lstHauteurLigne.add(r, new Integer(table.getHauteurLigneInsertion()));
		if (table.getHauteurLigneInsertion() > table.getTable().getRowHeight()) {
			table.modifierHauteurLigne(r, table.getHauteurLigneInsertion(), false);
		}
		// Resetting the pending height means the next insertion uses the default height unless the
		// caller sets another.
		table.setHauteurLigneInsertion(table.getTable().getRowHeight());
	}

	/**
	 * The stored cell is stamped with its new position. A larger pending height is applied to this
	 * row directly on the JTable, without modifierHauteurLigne or lstHauteurLigne, and then reset.
	 */
	public void setValueAt(Object _o, int increment, int colonne) {
		super.setValueAt(_o, increment, colonne);
		TableCell m = (TableCell) _o;
		if (m != null) {
			m.setColonne(colonne);
			m.setLigne(increment);
		}
		if (table.getHauteurLigneInsertion() > table.getTable().getRowHeight()) {
			table.getTable().setRowHeight(increment, table.getHauteurLigneInsertion());
			table.setHauteurLigneInsertion(table.getTable().getRowHeight());
		}
	}

	public Object getValueAt(int ligne, int colonne) {
		Object _o = super.getValueAt(ligne, colonne);
		return _o;
	}

	/**
	 * Cells receive getRowCount() before the append, which is the index the new row will take;
	 * with 3 rows they get row 3.
	 */
	public void addRow(Object[] _array) {
		Vector newRow = new Vector();
		for (int i = 0; i < _array.length; i++) {
			TableCell m = (TableCell) _array[i];
			if (m != null) {
				m.setColonne(i);
				m.setLigne(getRowCount());
			}
			newRow.addElement(m);
			if (TableCell.modeCompatibilite)
				break;
		}
		table.setLigneVirtuelle(true);
		super.addRow(newRow);
		table.lstHauteurLigne.add(new Integer(table.getHauteurLigneInsertion()));
		if (table.getHauteurLigneInsertion() > table.getTable().getRowHeight()) {
			// getRowCount()-1 is evaluated after super.addRow, so it names the row just appended.
			table.modifierHauteurLigne(getRowCount() - 1, table.getHauteurLigneInsertion(), false);
		}
		table.setHauteurLigneInsertion(table.getTable().getRowHeight());
	}

	/**
	 * Trims lstHauteurLigne from the end to n entries, then pads it with the current default row
	 * height up to n. For example, 5 entries and n=3 drop two, while 2 entries and n=4 add two.
	 * With modeCompatibilite the loop body runs once, adding at most one entry.
	 */
	public void setRowCount(int n) {
		// Any exception is caught and discarded, leaving the model and height list as they stood
		// when it was thrown.
		try {
			super.setRowCount(n);
			int hauteur = table.getTable().getRowHeight();
			while (table.lstHauteurLigne.size() > n)
				table.lstHauteurLigne.remove(table.lstHauteurLigne.size() - 1);
			do {
				if (n <= table.lstHauteurLigne.size())
					return;
				table.lstHauteurLigne.add(new Integer(hauteur));
			} while (!TableCell.modeCompatibilite);
		} catch (Exception ex) {
		}

	}

	private void reset() {

	}

}

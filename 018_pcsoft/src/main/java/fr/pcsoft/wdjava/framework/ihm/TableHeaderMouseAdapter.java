/*
 * Mouse listener for a WDTable column header: presses and releases go to the header renderer of
 * the column under the pointer, a right press can show the table popup menu, and a left click
 * records the column and sorts the table by it. Sort state is kept across clicks in the table's
 * triEnCours and colonneTriee fields.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.celleditor.HeaderCellRenderer;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;
import javax.swing.table.TableColumn;

class TableHeaderMouseAdapter extends MouseAdapter {

	private final WDTable table;

	TableHeaderMouseAdapter(WDTable table) {
		this.table = table;
	}

	@Override
	public void mousePressed(MouseEvent e) {
		if (e.getButton() == MouseEvent.BUTTON1) {
			// Any edit in progress is stopped before the header reacts, and focus goes back to the
			// table afterwards.
			table.stopperEdition();
			int col = table.jTable.getTableHeader().columnAtPoint(e.getPoint());
			if (col != -1) {
				TableColumn tableCol = table.jTable.getColumnModel().getColumn(col);
				if (tableCol != null)
					((HeaderCellRenderer) tableCol.getHeaderRenderer()).press();
			}
			table.jTable.requestFocus();
			// Without triMultiple a left press ends here and never reaches the popup check.
			if (!WDFlags.triMultiple)
				return;
		}
		// The popup appears only when the table has more than one column and a popup menu exists.
		if (SwingUtilities.isRightMouseButton(e) && table.jTable.getColumnCount() > 1
				&& WDTable.getPopupMenu(table) != null)
			WDTable.getPopupMenu(table).afficherMenu(e);
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		if (SwingUtilities.isLeftMouseButton(e)) {
			int col = table.jTable.getTableHeader().columnAtPoint(e.getPoint());
			if (col != -1) {
				TableColumn tableCol = table.jTable.getColumnModel().getColumn(col);
				if (tableCol != null)
					((HeaderCellRenderer) tableCol.getHeaderRenderer()).release();
			}
		}
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		// Clicks are ignored entirely while the headers are locked.
		if (e.getButton() != MouseEvent.BUTTON1 || table.entetesBloquees)
			return;
		int col = table.jTable.getTableHeader().columnAtPoint(e.getPoint());
		if (col != -1) {
			// The view index is converted to the model index so selection and sorting follow the
			// data even after columns are moved.
			int colReelle = table.jTable.getTableHeader().getTable().convertColumnIndexToModel(col);
			TableColumn tableCol = table.jTable.getColumnModel().getColumn(col);
			table.colonneSelectionnee = colReelle;
			// A false return from the renderer stops here, after colonneSelectionnee has already
			// been set.
			if (!((HeaderCellRenderer) tableCol.getHeaderRenderer()).onHeaderMouseClicked(e, col))
				return;

			// Clicking the column already sorted: on an empty table nothing happens; otherwise
			// triEnCours ends false unless triMultiple is on. Example: colonneTriee 2, click on
			// model column 2, triMultiple false gives triEnCours false, then trierTable(2). Any
			// other column sets triEnCours true.
			if (table.triEnCours && table.colonneTriee == colReelle) {
				if (!table._isVide()) {
					table.triEnCours = false;
					if (WDFlags.triMultiple)
						table.triEnCours = true;
				} else {
					return;
				}
			} else {
				table.triEnCours = true;
			}
			table.trierTable(colReelle);
			table.colonneTriee = table.jTable.convertColumnIndexToModel(col);
		}
	}

	@Override
	public void mouseExited(MouseEvent e) {
		if (!table.entetesBloquees && WDTable.getColonneSurvolee(table) != null)
			((HeaderCellRenderer) WDTable.getColonneSurvolee(table).getHeaderRenderer()).clearHover();
	}
}

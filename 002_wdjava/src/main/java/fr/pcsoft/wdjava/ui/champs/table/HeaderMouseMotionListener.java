package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.table.TableColumn;

class HeaderMouseMotionListener extends MouseMotionAdapter {
	
	final WDTable table;
	
	HeaderMouseMotionListener(final WDTable t) {
		table = t;
	}

	public void mouseMoved(MouseEvent evt) {
		// On ne change pas l'entête en survol si une colonne est en train
		// d'être déplacée
		if (!table.columnDragging) {
			// Hover is not updated while a column is dragged, so the dragged header keeps its
			// look.
			int columnIndex = table.jtable.columnAtPoint(evt.getPoint());

			if (columnIndex != -1) {
				TableColumn tc = table.jtable.getColumnModel().getColumn(columnIndex);

				// On nettoie l'entête en survol
				if (table.hoveredColumn != null && table.hoveredColumn != tc) {
					((HeaderRenderer) table.hoveredColumn.getHeaderRenderer()).clearHover();
				}
				table.hoveredColumn = tc;

				((HeaderRenderer) tc.getHeaderRenderer()).updateHover(evt, columnIndex);
			}
			else if (table.hoveredColumn != null) {
				// On nettoie l'entête en survol
				((HeaderRenderer) table.hoveredColumn.getHeaderRenderer()).clearHover();
			}
		}
	}
}

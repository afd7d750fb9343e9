/*
 * Tracks which column header the mouse is over and forwards each move to that column's
 * HeaderCellRenderer. The hovered column is stored in WDTable through getColonneSurvolee and
 * setColonneSurvolee, so the previous column's hover is cleared before the new one is recorded.
 * Nothing happens while survolDesactive is set.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.table.TableColumn;

import fr.pcsoft.wdjava.framework.ihm.celleditor.HeaderCellRenderer;

class ColumnHeaderHoverListener extends MouseMotionAdapter {

	private final WDTable table;
	
	ColumnHeaderHoverListener(WDTable table){
		super();
		this.table=table;
	}
	
	@Override
	public void mouseMoved(MouseEvent e){
		if(table.survolDesactive){
			return;
		}
		// columnAtPoint gives -1 when the pointer is past every column, which skips straight to
		// clearing the last hovered header.
		int columnIndex = table.jTable.columnAtPoint(e.getPoint());

		if (columnIndex != -1) {
			TableColumn column = table.jTable.getColumnModel().getColumn(columnIndex);

			if (WDTable.getColonneSurvolee(table) != null && WDTable.getColonneSurvolee(table) != column) {
				HeaderCellRenderer renderer = (HeaderCellRenderer) WDTable.getColonneSurvolee(table).getHeaderRenderer();
				renderer.clearHover();
			}

			// Définir la nouvelle colonne survolée
			WDTable.setColonneSurvolee(table,column);

			// Obtenir le renderer et notifier du survol
			HeaderCellRenderer renderer = (HeaderCellRenderer) column.getHeaderRenderer();
			renderer.onHeaderMouseMoved(e, columnIndex);
			if(!WDFlags.triMultiple){
				return;
			}
		}
		if (WDTable.getColonneSurvolee(table) != null) {
			HeaderCellRenderer renderer = (HeaderCellRenderer) WDTable.getColonneSurvolee(table).getHeaderRenderer();
			renderer.clearHover();
		}
	}

}

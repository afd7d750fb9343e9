/*
 * Tracks which header column the mouse is over, unless enteteBloque is set. Moving onto a new
 * column clears hover on the one stored in colonneSurvolee, records the new column and passes the
 * event to its ColumnHeaderRenderer. Moving off all columns clears hover but leaves
 * colonneSurvolee set. Every header renderer must be a ColumnHeaderRenderer, or the casts fail.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.table.TableColumn;

class HeaderMotionHandler
		extends MouseMotionAdapter {
	final WDTable table;

	HeaderMotionHandler(WDTable this$0) {
		table = this$0;
	}

	/**
	 * Gestion du survol (changement de couleur du header de colonne)
	 */
	public void mouseMoved(MouseEvent mouseevent) {
		if (!table.enteteBloque) {
			int indiceColDyna = table.jTable
					.columnAtPoint(mouseevent.getPoint());
			if (indiceColDyna != -1) {
				TableColumn col = table.jTable.getColumnModel()
						.getColumn(indiceColDyna);
				if (table.colonneSurvolee != null && table.colonneSurvolee != col) {
					((ColumnHeaderRenderer) table.colonneSurvolee
							.getHeaderRenderer()).clearHeaderHover();
				}
				table.colonneSurvolee = col;
				((ColumnHeaderRenderer) col
						.getHeaderRenderer()).handleHeaderMouseMove(
						mouseevent, indiceColDyna);
			} else if (table.colonneSurvolee != null) {
				((ColumnHeaderRenderer) table.colonneSurvolee
						.getHeaderRenderer()).clearHeaderHover();
			}
		}
	}

}

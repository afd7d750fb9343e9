/*
 * Tracks the row under the mouse so the table can paint a hover band. It repaints only the
 * full-width strip spanning the previous and new hovered rows.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class RowHoverListener extends MouseMotionAdapter {

	final WDTable table;

	RowHoverListener(WDTable addTable) {
		table = addTable;
	}

	public void mouseMoved(MouseEvent e) {
		table.gestionMouvementSouris(e);
		if (table.fondSurvol == null || !table.afficherBandeauSelection()) {
			return;
		}
		final int rowHover = table.jTable.rowAtPoint(e.getPoint());
		if (rowHover < 0 || rowHover == table.ligneSurvolee) {
			return;
		}
		Rectangle rect = table.jTable.getCellRect(rowHover, -1, true);
		Rectangle lastRect = null;

		if (table.ligneSurvolee >= 0) {
			lastRect = table.jTable.getCellRect(table.ligneSurvolee, -1, true);
		} else {
			lastRect = rect;
		}
		table.ligneSurvolee = rowHover;
		// A selected or edited row is not shown as hovered, so the field drops back to -1, yet
		// both rows are still repainted.
		if (table.isLigneSelectionnee(table.ligneSurvolee, false) || table.jTable.getEditingRow() == table.ligneSurvolee) {
			table.ligneSurvolee = -1;
		}

		int minX = Math.min((int) rect.getX(), (int) lastRect.getX());
		int minY = Math.min((int) rect.getY(), (int) lastRect.getY());
		int largeur = table.jTable.getWidth(); // La largeur c'est tout le JTable
		// Example: rows at y=40 and y=100, each 20 high, give a repaint from y=40 with height 80.
		int hauteur = (int) (Math.abs(rect.getY() - lastRect.getY()) + Math.max(rect.getHeight(), lastRect.getHeight()));
		table.jTable.repaint(minX, minY, largeur, hauteur);
		lastRect = null;
		rect = null;
	}

	public void mouseDragged(MouseEvent e) {
		// Any drag clears the hover.
		table.ligneSurvolee = -1;
	}

}

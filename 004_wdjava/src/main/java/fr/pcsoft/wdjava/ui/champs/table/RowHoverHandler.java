package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class RowHoverHandler
		extends MouseMotionAdapter {
	final WDTable table;

	RowHoverHandler(WDTable this$0) {
		table = this$0;
	}

	// Surbrillance de la ligne survolée au mouvement de la souris
	public void mouseMoved(MouseEvent evt) {
		table.gestionMouvementSouris(evt);
		// [Hot tracking]
		if (table.bandeauSurvol != null && table.afficherBandeauSelection()) {
			// Récupération de la ligne survolée
			int ligneEnSurvol = table.jTable.rowAtPoint(evt
					.getPoint());

			if (ligneEnSurvol >= 0 && ligneEnSurvol != table.ligneSurvolee) {
				Rectangle r = table.jTable.getCellRect(
						ligneEnSurvol, -1, true);
				Rectangle r2;

				if (table.ligneSurvolee >= 0) {
					r2 = table.jTable.getCellRect(table.ligneSurvolee, -1,
							true);
				} else
					r2 = r;
				// Mise à jour de la ligne sous la souris
				table.ligneSurvolee = ligneEnSurvol;
				// Si on est sur une ligne sélectionnée ou éditée, on mémorise rien
				if (table.isLigneSelectionnee(
						table.ligneSurvolee, false)
						|| table.jTable.getEditingRow() == table.ligneSurvolee) {
					table.ligneSurvolee = -1;
				}
				table.jTable.repaint(
						(int) Math.min(r.getX(), r2.getX()),
						(int) Math.min(r.getY(), r2.getY()),
						table.jTable.getWidth(),
						(int) (Math.abs(r.getY() - r2.getY()) + Math
								.max(r.getHeight(), r2.getHeight())));
			}
		}
	}

	public void mouseDragged(MouseEvent evt) {
		table.ligneSurvolee = -1;
	}
}

package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;
import javax.swing.table.TableColumn;

/**
 * Handler de clic sur les headers de colonnes.
 */
class HeaderMouseHandler
		extends MouseAdapter {
	final WDTable table;

	HeaderMouseHandler(WDTable this$0) {
		table = this$0;
	}

	/**
	 * Gestion de l'appui sur le header de colonne
	 * (utile surtout pour l'affichage du fond spécifique aux headers de
	 * colonnes).
	 */
	public void mousePressed(MouseEvent mouseevent) {
		if (mouseevent.getButton() == MouseEvent.BUTTON1) {
			// On stoppe l'édition de la cellule en cours
			table.stopperEdition();
			int indiceColDyna = table.jTable
					.getTableHeader().columnAtPoint(
							mouseevent.getPoint());
			if (indiceColDyna != -1) {
				TableColumn col = table.jTable.getColumnModel()
						.getColumn(indiceColDyna);
				if (col != null) {
					((ColumnHeaderRenderer) col
							.getHeaderRenderer()).setPressed();
				}
			}
			table.jTable.requestFocus();
		}
		// Pour gestion de l'ouverture du menu popup liée aux colonnes.
		else if (SwingUtilities.isRightMouseButton(mouseevent)) {
			if (table.menuColonnesActif && table.jTable.getColumnCount() > 1
					&& table.menuColonnes != null) {
				// On lance le menu commun à l'ensemble des header de colonnes.
				table.menuColonnes.afficher(mouseevent);
			}
		}
	}

	/**
	 * Gestion du relachement de l'appui sur le header de colonne
	 * (utile surtout pour l'affichage du fond spécifique aux headers de
	 * colonnes).
	 */
	public void mouseReleased(MouseEvent mouseevent) {
		if (SwingUtilities.isLeftMouseButton(mouseevent)) {
			int indiceColDyna = table.jTable
					.getTableHeader().columnAtPoint(
							mouseevent.getPoint());
			if (indiceColDyna != -1) {
				TableColumn col = table.jTable.getColumnModel()
						.getColumn(indiceColDyna);
				if (col != null) {
					((ColumnHeaderRenderer) col
							.getHeaderRenderer()).clearPressed();
				}
			}
		}
	}

	/**
	 * Gestion du clic sur le header : déclenche le tri si besoin et
	 * gère la recherche.
	 */
	public void mouseClicked(MouseEvent mouseevent) {
		if (mouseevent.getButton() == MouseEvent.BUTTON1
				&& !table.enteteBloque) {
			int indiceColDyna = table.jTable
					.getTableHeader().columnAtPoint(
							mouseevent.getPoint());

			if (indiceColDyna != -1) {
				int indiceCol = table.jTable.getTableHeader()
						.getTable().convertColumnIndexToModel(
								indiceColDyna);
				TableColumn col = table.jTable.getColumnModel()
						.getColumn(indiceColDyna);
				table.indiceColonneCliquee = indiceCol;
				if (((ColumnHeaderRenderer) col
						.getHeaderRenderer()).handleHeaderClick(
						mouseevent, indiceColDyna)) {
					if (table.clicTriPrecedent
							&& table.derniereColonneTriee == indiceCol)
					{
						if (table.isVide()) {
							return;
						}
						table.clicTriPrecedent = false;
					} else
						table.clicTriPrecedent = true;
					table.sort(indiceCol);
					table.derniereColonneTriee = table.jTable
							.convertColumnIndexToModel(indiceColDyna);
				}
			}
		}
	}

	/**
	 * Gestion du survol (changement de couleur du header de colonne)
	 */
	public void mouseExited(MouseEvent mouseevent) {
		if (!table.enteteBloque && table.colonneSurvolee != null) {
			((ColumnHeaderRenderer) table.colonneSurvolee
					.getHeaderRenderer()).clearHeaderHover();
		}
	}

}

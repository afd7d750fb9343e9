package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.tablecell.CellEditorComponent;

import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Mouse Adapter personalise pr prendre en compte les clics mais aussi les états
 * 'survol', 'pression', etc.
 */
class TableCellMouseAdapter extends MouseAdapter {
	private final WDTable table;

	TableCellMouseAdapter(WDTable table) {
		super();
		this.table = table;
	}

	public void mousePressed(final MouseEvent e) {
		if(e.getButton() == MouseEvent.BUTTON1 && !e.isControlDown() && !e.isShiftDown()) {
			// Dans ce mode d'affichage, le clic est ignoré.
			if(table.modeAffichage == 4) {
				e.consume();
				return;
			}

			if(table.ligneEnEdition && table.ligneEditee!=table.getIndiceLigneSelectionnee() && table.isEditable())
				table.appelPCode(20);

			int colonne = table.table.getSelectedColumn();
			ColumnBase uneColonne = table.getColonneParIndice(colonne, false);

			// On quitte le mode édition si une autre ligne est cliquée (sélection active), si la ligne
			// n'existe pas, si la table n'est pas en saisie ou si la colonne est une colonne image
			if((!table.selectionDesactivee && table.ligneSelectionnee!=table.table.getSelectedRow())
					|| table.table.getSelectedRow()>table.indiceDerniereLigne || !table.isEditable()
					|| (uneColonne!=null && uneColonne instanceof WDColonneImage)) {
				// On quitte le mode édition
				table.setLigneEditee(-1);
				table.setLigneEnEdition(false);
				// Si on clique dans une ligne qui n'existe pas on replace la sélection sur la ligne
				// précédemment sélectionnée.
				if(table.ligneSelectionnee>=0) {
					if(table.isEditable() && table.table.getSelectedRow()>table.indiceDerniereLigne)
						table.table.setRowSelectionInterval(table.ligneSelectionnee, table.ligneSelectionnee);
					else if(!table.isEditable() && table.table.getSelectedRow()>=table.indiceDerniereLigne)
						table.table.setRowSelectionInterval(table.ligneSelectionnee, table.ligneSelectionnee);
				}

				table.table.repaint();
			} else {
				// La ligne a été sélectionnée, on la met en édition :
				table.setLigneEnEdition(true);
				table.table.repaint();
				int ligne = table.table.getSelectedRow();
				int col = table.table.getSelectedColumn();

				table.table.addRowSelectionInterval(ligne, ligne);
				table.setLigneEditee(ligne);
				table.editerCellule(ligne, col);
				table.table.setEditingRow(ligne);
				table.table.setEditingColumn(col);
				CellEditorComponent tce = (CellEditorComponent) table.table.getCellEditor(ligne, col);
				tce.getComponent().requestFocus();
				if(e.getClickCount() == 2 && ((WDTable) table).id != null)
					((WDTable) table).id.appelPCode(18);
			}

			table.ligneSelectionnee = table.table.getSelectedRow();
			// Sélection à traiter
			table.selectionEnAttente = true;
		}
		e.consume();
	}

	public void mouseExited(MouseEvent e) {
		int ligneSurvol = WDTable.getIndiceLigneSurvol(table);
		WDTable.setIndiceLigneSurvol(table, -1);
		if (WDTable.getImageSurvol(table)!=null && table.afficherBandeauSelection() && ligneSurvol>=0)
		{
			Rectangle r = table.table.getCellRect(ligneSurvol, -1, true);
			table.table.repaint((int)r.getX(), (int)r.getY(), table.table.getWidth(), (int)r.getHeight());
		}
	}
}

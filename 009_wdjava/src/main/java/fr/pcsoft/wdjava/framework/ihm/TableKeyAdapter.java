package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.SwingUtilities;

class TableKeyAdapter extends KeyAdapter {
	private final WDTable	table;

	TableKeyAdapter(WDTable p_table) {
		table = p_table;
	}

	@Override
	public void keyPressed(KeyEvent e) {
		switch (e.getKeyCode()) {
		case KeyEvent.VK_DOWN:
			if (table.getIndiceLigneSelectionnee() == table.getIndiceMaxLigneSelectionnable()) {
				e.consume();
				return;
			}

			if (!table.isEditable()) {
				if (table.getIndiceLigneSelectionnee() == table.getIndiceMaxLigneSelectionnable() - 1) {
					e.consume();
				}
			}
			break;
		case KeyEvent.VK_PAGE_DOWN:
			if (table.isMemoire()) {
				SwingUtilities.processKeyBindings(e);
				// Se place sur la dernière ligne sélectionnable.
				if (table.table.getSelectedRow() >= table.indiceDerniereLigne) {
					table.setSelectionParProgrammation(true);
					int index = table.getIndiceMaxLigneSelectionnable();
					if (!table.isEditable() && index > 0) {
						index--;
					}
					table.table.setRowSelectionInterval(index, index);
					table.ligneSelectionnee = index;
					table.setSelectionParProgrammation(false);
				}
				// Enlève le comportement classique de la touche pagedown
				e.consume();
			}
			break;
		case KeyEvent.VK_TAB:
			// Empêche le moteur de java d'utiliser un événement TAB pour
			// passer au composant suivant si on est dans une table.
			e.consume();
			break;
		default:
			if(Character.isLetterOrDigit(e.getKeyChar())) {
				ColumnBase colonneCourante=null;
				if(table.indiceColonneTriee != -1) {
					colonneCourante = table.getColonneParIndice(table.indiceColonneTriee, true);
					if(colonneCourante == null || !colonneCourante.isVisible() || !colonneCourante.getAvecRecherche()) {
						colonneCourante = null;
					}
				}
				
				// On recherche la première colonne visible et cherchable
				if(colonneCourante == null) {
					int colonnes=table.table.getColumnCount();
					int i=0;
					while(i <= colonnes) {
						colonneCourante = table.getColonneParIndice(i, false);
						if(colonneCourante!=null && colonneCourante.isVisible() && colonneCourante.getAvecRecherche()) {
							break;
						}
						colonneCourante=null;
						i++;
					}					
				}

				if(colonneCourante != null) {
					// On utilise la colonne de tri ou à défaut la première colonne visible et cherchable qui doit être affichée dans la table
					table.indiceColonneRecherche = colonneCourante.getIndiceCreation();
					table.afficherZoneDeRecherche(colonneCourante.getIndiceCourant());
					if(table.searchField!=null) {
						table.searchField.setText(String.valueOf(e.getKeyChar()));
						table.setSelectionParProgrammation(true);
						table.rechercheValeur(table.indiceColonneRecherche);
						table.setSelectionParProgrammation(false);
					}					
				}
			}
			break;
		}
	}
	
}

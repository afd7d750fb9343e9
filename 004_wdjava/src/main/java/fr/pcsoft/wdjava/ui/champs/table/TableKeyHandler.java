package fr.pcsoft.wdjava.ui.champs.table;

import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonne;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.SwingUtilities;

class TableKeyHandler extends KeyAdapter {
	final WDTable table;

	TableKeyHandler(WDTable table) {
		this.table = table;
	}

	@Override
	public void keyPressed(KeyEvent e) {
		switch (e.getKeyCode()) {
			case KeyEvent.VK_TAB:
				// La touche TAB est consommée ici.
				e.consume();
				break;

			case KeyEvent.VK_PAGE_DOWN:
				if (table.isMemoire()) {
					SwingUtilities.processKeyBindings(e);
					e.consume();
				}
				break;

			case KeyEvent.VK_DOWN:
				if (table.getPremiereLigneSelectionneeVue() == table.modele.getRowCount(false) - 1) {
					e.consume();
				}
				break;

			default:
				// Saisie d'une touche alphanumérique : recherche dans une colonne.
				if (Character.isLetterOrDigit(e.getKeyChar())) {
					WDColonne colonne = null;
					// La colonne d'origine
					if (table.clickedColumnIndex != -1) {
						// Prise en compte de la colonne cliquée ou selectionnée par le clavier si elle est visible.
						colonne = table.getColumnByIndex(table.clickedColumnIndex, true);
						if (colonne == null || !colonne.isAvecRecherche()) {
							colonne = null;
						}
					}
					if (colonne == null) {
						// Sinon on prend la première colonne avec recherche.
						final int c = table.jTable.getColumnCount();
						for (int i = 0; i <= c; i++) {
							colonne = table.getColumnByIndex(i, false);
							if (colonne == null || colonne.isAvecRecherche()) {
								break;
							}
							colonne = null;
						}
					}
					if (colonne != null) {
						// On mémorise la colonne sur laquelle s'effectue la recherche (via la loupe ou saisie clavier).
						table.searchColumnIndex = colonne.getCreationIndex();
						// On affiche la zone de recherche.
						table.showSearchArea(colonne.getDisplayIndex());

						if (table.searchField != null) {
							table.searchField.setText(String.valueOf(e.getKeyChar()));
							table.rechercheValeurAvecLoupe(table.searchColumnIndex);
						}
					}
				}
				break;
		}
	}
}

package fr.pcsoft.wdjava.ui.champs.table;

import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonne;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.SwingUtilities;

class TableKeyListener extends KeyAdapter {

	final WDTable table;

	TableKeyListener(final WDTable t) {
		table = t;
	}

	public void keyPressed(KeyEvent e) {
		switch (e.getKeyCode()) {
			// Si l'appui d'une touche n'a pas besoin d'étre tenue dans des
			// situations
			// particulieres alors on consomme l'évènement.(Comme le cas du TAB)
			case KeyEvent.VK_TAB:
				// Tab is consumed, so focus does not leave the table through it.
				e.consume();
				break;
			case KeyEvent.VK_PAGE_DOWN:
				// Only for a memory table is Page Down run through the key bindings and then
				// consumed; otherwise the default handling applies.
				if (table.isMemoire()) {
					SwingUtilities.processKeyBindings(e);
					e.consume();
				}
				break;
			case KeyEvent.VK_DOWN:
				// Down on the last row is consumed, so the selection does not move past the end.
				if (table.getPremiereLigneSelectionneeVue() == table.rowModel.getRowCount(false) - 1) {
					e.consume();
				}
				break;
			default:
				// Si l'utilisateur a appuyé sur un caractére que l'on peut
				// utiliser pour une recherche
				if (Character.isLetterOrDigit(e.getKeyChar())) {
					// On recherche la colonne à utiliser

					// On se basera sur une colonne par défaut
					WDColonne columnDefaut = null;
					// Si on a une colonne triée
					if (table.sortedColumn != -1) {
						// The sorted column is preferred, looked up by model index, when it allows
						// searching.
						columnDefaut = table.getColumnByIndex(table.sortedColumn, true);

						if (columnDefaut != null) {
							// si elle ne gère pas la recherche, nous
							// choisissons une autre colonne
							if (!columnDefaut.isAvecRecherche()) {
								columnDefaut = null;
							}
						}
					}

					// Si on n'a pas encore de colonne
					if (columnDefaut == null) {
						// On recherche toutes la liste des colonnes
						// On recherche la liste des colonnes possédant la
						// fonctionnalité de recherche
						int columnCount = table.jtable.getColumnCount();
						// The bound is inclusive, one past the column count; the lookup then gives
						// null and the loop stops.
						for (int i = 0; i <= columnCount; i++) {
							// On récupère une colonne
							columnDefaut = table.getColumnByIndex(i, false);
							// Si on ne la connait pas on sort de la boucle
							if (columnDefaut == null) {
								break;
							}
							else {
								// Si on a la fonctionnalité alors on sort
								if (columnDefaut.isAvecRecherche()) {
									break;
								}
								else {
									// On vide la colonne, on l'a pas trouvé
									columnDefaut = null;
								}
							}
						}
					}

					// Si on a une colonne
					if (columnDefaut != null) {
						// On impose que la recherche se fasse dans cette colonne
						// là et pas une autre
						// On ne se sert de cette colonne que dans un but de recherche
						table.searchColumn = columnDefaut.getCreationIndex();
						// On fait apparaitre la zone de recherche
						table.showSearchArea(columnDefaut.getDisplayIndex());

						// On met à jour le texte sachant que l'on a saisie une
						// lettre
						if (table.searchField != null) {
							// The field text is replaced by the typed character, starting a fresh
							// search.
							table.searchField.setText(String.valueOf(e.getKeyChar()));
							// On effectue la recherche
							table.rechercheValeurAvecLoupe(table.searchColumn);
						}
					}// fin if
				}/* fin if */
				break;
		}// fin switch
	}
}

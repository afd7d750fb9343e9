package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

/**
 * Listener gérant les clicks d'entêtes de colonnes
 */
class HeaderMouseListener extends MouseAdapter {

    final WDTable table;

    HeaderMouseListener(final WDTable t) {
        table = t;
    }

    // Gère le press de la souris sur l'entête d'une colonne

    public void mousePressed(MouseEvent evt) {
        if (evt.getButton() == MouseEvent.BUTTON1) {
            // On force l'arret de l'édition encoure si necessaire
            table.stopperEdition();
            // On détermine la colonne ciblée par le focus de la souris ---
            // On récupère l'entête de la JTable
            JTableHeader header = table.jtable.getTableHeader();

            // On récupère la colonne sur laquelle le focus est tombée
            int columnIndex = header.columnAtPoint(evt.getPoint());

            // Si cette derniere est détectée
            if (columnIndex != -1) {
                // On récupère cette colonne
                TableColumn tc = table.jtable.getColumnModel().getColumn(columnIndex);

                if (tc != null) {
                    // On passe le rendu de l'entête à l'état enfoncé
                    HeaderRenderer hdrRenderer = (HeaderRenderer) tc.getHeaderRenderer();
                    // The header renderer must be a HeaderRenderer; any other renderer fails this
                    // cast.
                    hdrRenderer.setPressed();
                }
            }

            // Focus returns to the table so keyboard navigation works after a header click.
            table.jtable.requestFocus();
        }

        // Phase gestion du menu contextuel
        else if (SwingUtilities.isRightMouseButton(evt)) {
            if (table.contextMenuEnabled) {
                // Le menu n'est affiché que s'il y a plus d'une colonne
                if (table.jtable.getColumnCount() > 1 && table.contextMenu != null) {
                    table.contextMenu.showContextMenu(evt);
                }
            }
        }
    }

    // Gère le release de la souris sur l'entête d'une colonne

    public void mouseReleased(MouseEvent evt) {
        // Si c'est le bouton gauche de la souris
        if (SwingUtilities.isLeftMouseButton(evt)) {
            // On détermine la colonne ciblée par le focus de la souris ---
            // On récupère l'entête de la JTable
            JTableHeader header = table.jtable.getTableHeader();

            // On récupère la colonne sur laquelle le focus est tombée
            int columnIndex = header.columnAtPoint(evt.getPoint());

            // Si cette derniere est détectée
            if (columnIndex != -1) {
                // On récupère cette colonne
                TableColumn tc = table.jtable.getColumnModel().getColumn(columnIndex);

                if (tc != null) {
                    // On passe le rendu de l'entête à l'état relâché
                    HeaderRenderer hdrRenderer = (HeaderRenderer) tc.getHeaderRenderer();
                    // The released state is set even when the press happened on another column.
                    hdrRenderer.setReleased();
                }
            }
        }
    }

    /**
     * Detecte le click sur une colonne pour le trie.
     */
    public void mouseClicked(MouseEvent evt) {
        // On recherche que si un clic à été dectecté
        if (evt.getButton() == MouseEvent.BUTTON1 && !table.columnDragging) {
            // On détermine la colonne ciblée par le focus de la souris ---
            // On récupère la colonne sur laquelle le focus est tombée
            int columnIndex = table.jtable.getTableHeader().columnAtPoint(evt.getPoint());

            // Si cette derniere est détectée
            if (columnIndex != -1) {
                // The model index is stored, since view indexes change when columns are moved.
                int columnIndexModel = table.jtable.getTableHeader().getTable().convertColumnIndexToModel(columnIndex);

                // On récupère cette colonne
                TableColumn tc = table.jtable.getColumnModel().getColumn(columnIndex);

                // ---
                // On positionne l'index de colonne pour la recherche
                // de l'utilisateur
                table.searchColumn = columnIndexModel;
                // ---

                // Si le triangle de trie à été cliqué alors on effectue le trie
                if (((HeaderRenderer) tc.getHeaderRenderer()).handleClick(evt, columnIndex)) {
                    // Si la colonne est déjà triée en ordre croissant, on inverse le sens
                    if (table.sortAscending && (table.sortedColumn == columnIndexModel)) {
                        // Si la table est vide on sort
                        if (table.isVide()) {
                            return;
                        }// fin if

                        table.sortAscending = false;
                    }// fin if
                    else {
                        // A new column, or a descending one, is always sorted ascending first.
                        table.sortAscending = true;
                    }// fin else

                    // On trie
                    table.sort(columnIndexModel);

                    // On récupère la colonne triée
                    table.sortedColumn = table.jtable.convertColumnIndexToModel(columnIndex);
                }// fin if
            }// fin if
        }
    }

    // Gère la sortie de la souris de l'entête d'une colonne

    public void mouseExited(MouseEvent evt) {
        // Si aucun "bougé de colonne" n'est en cour
        if (!table.columnDragging) {
            // On nettoie l'entête en survol
            if (table.hoveredColumn != null) {
                ((HeaderRenderer) table.hoveredColumn.getHeaderRenderer()).clearHover();
            }// fin if
        }// fin if
    }
}

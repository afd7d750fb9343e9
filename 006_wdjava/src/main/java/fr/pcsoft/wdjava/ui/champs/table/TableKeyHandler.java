/*
 * Handles key presses on the table: Tab is swallowed, Page Down goes through key bindings on a
 * table where isMemoire is true, Down is blocked on the last row, and a letter or digit starts a
 * column search. For the search, the current column is used if it has search enabled, otherwise
 * the first column that does; the typed character seeds the search field and the search runs at
 * once.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonne;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.SwingUtilities;

class TableKeyHandler extends KeyAdapter {

    final WDTable table;

    TableKeyHandler( WDTable table ) {
        super();
        this.table = table;
    }

    @Override
    public void keyPressed( KeyEvent evt ) {
        // Traitement global de la touche
        switch( evt.getKeyCode() ) {
            case KeyEvent.VK_TAB:
                // Consuming Tab stops later handlers from acting on it.
                evt.consume();
                break;
            case KeyEvent.VK_PAGE_DOWN:
                if( this.table.isMemoire() ) {
                    // The key bindings are run here and the event consumed, so no later handler
                    // acts on the same key.
                    SwingUtilities.processKeyBindings( evt );
                    evt.consume();
                }
                break;
            case KeyEvent.VK_DOWN:
                // With 10 rows, the last index is 9; when the first selected view row is 9, Down
                // is consumed and goes no further.
                if( this.table.getPremiereLigneSelectionneeVue() == this.table.tableModel.getNbLignes( false ) - 1 ) {
                    evt.consume();
                }
                break;
            default:
                if( Character.isLetterOrDigit( evt.getKeyChar() ) ) {
                    // Recherche d'une colonne avec recherche active
                    WDColonne column = null;
                    if( this.table.currentColumnIndex != -1 ) {
                        // Prendre prioritairement la colonne courante
                        column = this.table.getColumnByIndex( this.table.currentColumnIndex, true );
                        if( ( column != null ) && !column.isAvecRecherche() ) {
                            column = null;
                        }
                    }

                    // Sinon, prendre la première trouvée
                    if( column == null ) {
                        int columnCount = this.table.jTable.getColumnCount();
                        // The loop ends at the first column with search enabled, or at the first
                        // null column, which leaves column null.
                        for( int i = 0; i <= columnCount; i++ ) {
                            column = this.table.getColumnByIndex( i, false );
                            if( ( column == null ) || column.isAvecRecherche() ) {
                                break;
                            }
                            column = null;
                        }
                    }

                    if( column != null ) {
                        // The search is recorded by the column's creation index, while the search
                        // area is placed by its display index.
                        this.table.searchColumnIndex = column.getCreationIndex();
                        this.table.showSearchArea( column.getDisplayIndex() );
                        // Without a search field, only the search area is shown and no search
                        // runs.
                        if( this.table.searchField != null ) {
                            this.table.searchField.setText( String.valueOf( evt.getKeyChar() ) );
                            this.table.rechercheValeurAvecLoupe( this.table.searchColumnIndex );
                        }
                    }
                }
        }
    }

}

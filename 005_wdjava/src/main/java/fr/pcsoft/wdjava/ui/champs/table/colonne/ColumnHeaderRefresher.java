package fr.pcsoft.wdjava.ui.champs.table.colonne;

/**
 * Rafraîchit l'en-tête de la table à laquelle appartient la colonne.
 */
class ColumnHeaderRefresher implements Runnable {

    final WDColonne column;

    ColumnHeaderRefresher(final WDColonne column) {
        this.column = column;
    }

    @Override
    public void run() {
        // The column may have lost its table by then. Revalidating first lays the header out again
        // before it is repainted.
        if (column.contexte != null) {
		    column.contexte.getTable().getTableHeader().revalidate();
		    column.contexte.getTable().getTableHeader().repaint();
        }
    }
}

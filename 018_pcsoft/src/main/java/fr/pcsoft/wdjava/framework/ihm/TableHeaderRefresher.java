/*
 * Runnable that revalidates, then repaints, the header of the column's table, and does nothing
 * when the column has no table (wdTable null).
 */
package fr.pcsoft.wdjava.framework.ihm;

class TableHeaderRefresher implements Runnable {
  private final ColonneTable     colonne;

  TableHeaderRefresher(ColonneTable columnTable) {
    colonne = columnTable;
  }

  @Override
  public void run() {
    if (colonne.wdTable != null) {
      colonne.wdTable.getTable().getTableHeader().revalidate();
      colonne.wdTable.getTable().getTableHeader().repaint();   
    }
  }

}

/*
 * Runnable that ends programmatic selection on the table by clearing its flag.
 */
package fr.pcsoft.wdjava.framework.ihm;

class TableSelectionResetter implements Runnable {
  private final WDTable table;

  TableSelectionResetter(WDTable wdTable) {
    table = wdTable;
  }

  @Override
  public void run() {
    table.setSelectionParProgrammation(false);
  }

}

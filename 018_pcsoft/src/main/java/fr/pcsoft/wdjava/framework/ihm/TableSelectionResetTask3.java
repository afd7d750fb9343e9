package fr.pcsoft.wdjava.framework.ihm;

class TableSelectionResetTask3 implements Runnable {

  private final WDTable table;

  TableSelectionResetTask3(WDTable wdtable) {
    table = wdtable;
  }

  @Override
  public void run() {
    // Fin de la sélection par programmation
    table.setSelectionParProgrammation(false);
  }

}

/*
 * Runnable that calls the table's setSelectionParProgrammation with false when run.
 */
package fr.pcsoft.wdjava.ui.champs.table;

class SelectionResetRunnable
  implements Runnable
{
  final WDTable table;

  SelectionResetRunnable(WDTable wdTable)
  {
    table = wdTable;
  }

   public void run()
  {
    table.setSelectionParProgrammation(false);
  }
}

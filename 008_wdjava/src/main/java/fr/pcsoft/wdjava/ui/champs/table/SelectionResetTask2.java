/*
 * Runnable that calls setSelectionParProgrammation(false) on its table when executed.
 */
package fr.pcsoft.wdjava.ui.champs.table;

class SelectionResetTask2
  implements Runnable
{
   final WDTable table;

   SelectionResetTask2(WDTable table)
   {
      this.table = table;
   }

   public void run()
   {
      table.setSelectionParProgrammation(false);
   }
}

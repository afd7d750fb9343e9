/*
 * Runnable that, on run, calls setSelectionParProgrammation(false) on the table it holds.
 */
package fr.pcsoft.wdjava.ui.champs.table;

class SelectionResetRunnable2
  implements Runnable
{
   final WDTable table;

   SelectionResetRunnable2(WDTable table)
   {
      this.table = table;
   }

   public void run()
   {
      table.setSelectionParProgrammation(false);
   }
}

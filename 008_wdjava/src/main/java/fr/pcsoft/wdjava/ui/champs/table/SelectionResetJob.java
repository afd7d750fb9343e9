/*
 * Runnable that calls setSelectionParProgrammation(false) on the table it holds.
 */
package fr.pcsoft.wdjava.ui.champs.table;

class SelectionResetJob implements Runnable
{
   final WDTable table;

   SelectionResetJob(WDTable table)
   {
      this.table = table;
   }
   public void run()
   {
      table.setSelectionParProgrammation(false);
   }
}

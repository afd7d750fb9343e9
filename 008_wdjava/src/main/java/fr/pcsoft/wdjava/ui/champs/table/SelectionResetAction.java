/*
 * Runnable that calls setSelectionParProgrammation(false) on its table when run.
 */
package fr.pcsoft.wdjava.ui.champs.table;

class SelectionResetAction implements Runnable
{
   final WDTable table;

   SelectionResetAction(WDTable table)
   {
      this.table = table;
   }
   public void run()
   {
      table.setSelectionParProgrammation(false);
   }
}

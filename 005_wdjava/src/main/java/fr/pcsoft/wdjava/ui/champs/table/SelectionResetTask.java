package fr.pcsoft.wdjava.ui.champs.table;

/**
 * Task run later to reset the programmatic selection flag of the table.
 */
class SelectionResetTask implements Runnable
{
   final WDTable table;

   SelectionResetTask(WDTable p_table)
   {
      table = p_table;
   }

   @Override
   public void run()
   {
      // This only clears the flag and never sets it back to true.
      table.setSelectionParProgrammation(false);
   }
}

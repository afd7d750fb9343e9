/*
 * Runnable that applies the table's stored horizontalScrollPolicy to its scroll pane, and does
 * nothing if there is no scroll pane.
 */
package fr.pcsoft.wdjava.ui.champs.table;

class ScrollPolicyTask implements Runnable
{
   final WDTable table;

   ScrollPolicyTask(WDTable table)
   {
      this.table = table;
   }

   public void run()
   {
      if(table.scrollPane != null)
      {
         table.scrollPane.setHorizontalScrollBarPolicy(table.horizontalScrollPolicy);
      }
   }
}

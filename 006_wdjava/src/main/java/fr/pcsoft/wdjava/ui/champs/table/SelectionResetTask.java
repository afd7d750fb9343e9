/*
 * A Runnable that, when run, clears the owning table's programmatic-selection flag.
 */
package fr.pcsoft.wdjava.ui.champs.table;

class SelectionResetTask implements Runnable
{
  /**
   * Propriétaire.
   */
  final WDTable table;

  /**
   * Constructeur.
   */
  SelectionResetTask(WDTable table)
  {
    super();
    this.table = table;
  }

  public void run()
  {
    table.setSelectionParProgrammation(false);
  }
}

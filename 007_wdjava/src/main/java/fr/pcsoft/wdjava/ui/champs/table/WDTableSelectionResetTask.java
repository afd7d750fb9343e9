package fr.pcsoft.wdjava.ui.champs.table;

/*
                        TABLE SELECTION RESET TASK
 * Tâche désactivant le mode de sélection par programmation
 * de la table
                        +-----------------------------+
 */
class WDTableSelectionResetTask
  implements Runnable
{
  final WDTable table;

  WDTableSelectionResetTask(final WDTable _table)
  {
    table = _table;
  }

  @Override
  public void run()
  {
    table.setSelectionParProgrammation(false);
  }
}

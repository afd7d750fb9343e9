package fr.pcsoft.wdjava.ui.champs.table;

/**
 * Action de reinitialisation de l'indicateur de sélection programmée.<br>
 */
class SelectionResetTask implements Runnable
{
  final private WDTable table;

  SelectionResetTask( WDTable table )
  {
    this.table = table;
  }

  @Override
  public void run()
  {
    table.setSelectionParProgrammation( false );
  }
}

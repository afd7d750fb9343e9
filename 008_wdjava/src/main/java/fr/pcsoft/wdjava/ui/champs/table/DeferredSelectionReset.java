package fr.pcsoft.wdjava.ui.champs.table;

/**
 * Action de reinitialisation de l'indicateur de sélection programmée.
 */
class DeferredSelectionReset implements Runnable
{
  final private WDTable table;

  DeferredSelectionReset( WDTable table )
  {
    this.table = table;
  }

  @Override
  public void run()
  {
    table.setSelectionParProgrammation( false );
  }
}

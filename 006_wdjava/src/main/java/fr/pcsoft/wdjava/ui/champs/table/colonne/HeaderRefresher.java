package fr.pcsoft.wdjava.ui.champs.table.colonne;

/**
 * Rafraîchissement de l'en-tête de la table de la colonne.
 */
class HeaderRefresher implements Runnable
{
  final WDColonne owner;
  
  HeaderRefresher(WDColonne p_owner)
  {
    owner=p_owner;
  }
  
  @Override
  public void run()
  {
    if (owner.table!=null)
    {
      // Met à jour l'en-tête de la table
      owner.table.getTable().getTableHeader().revalidate();
      owner.table.getTable().getTableHeader().repaint();
    }
  }
}

package fr.pcsoft.wdjava.ui.champs.table.colonne;

/**
 * Rafraîchit l'en-tête de la table de la colonne, si la colonne est encore rattachée à une table.
 */
class HeaderRefresher implements Runnable
{
  final WDColonne colonne;
  
  HeaderRefresher(WDColonne p_col)
  {
    colonne = p_col;
  }
  
  @Override
  public void run()
  {
    if(colonne.table != null)
    {
      colonne.table.getTable().getTableHeader().revalidate();
      colonne.table.getTable().getTableHeader().repaint();
    }
  }
  
}

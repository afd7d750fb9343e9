/*
 * A Runnable that revalidates and then repaints the table header of its column's context, and does
 * nothing while the column has no context.
 */
package fr.pcsoft.wdjava.ui.champs.table.colonne;

class HeaderRefresher implements Runnable
{
  final WDColonne colonne;
  
  HeaderRefresher(WDColonne p_colonne)
  {
    colonne = p_colonne;
  }
  
  @Override
  public void run()
  {
    if(colonne.contexte!=null)
    {
      colonne.contexte.getTable().getTableHeader().revalidate();
      colonne.contexte.getTable().getTableHeader().repaint();
    }
  }
}

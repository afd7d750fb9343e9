/*
 * A Runnable that revalidates and then repaints the owning table's header, and does nothing while
 * the column has no table.
 */
package fr.pcsoft.wdjava.ui.champs.table.colonne;

class TableHeaderRefresher implements Runnable
{
	final WDColonne colonne;

	TableHeaderRefresher(WDColonne colonne)
	{
		this.colonne=colonne;
	}

	public void run()
	{
		if(colonne.table!=null)
		{
			colonne.table.getTable().getTableHeader().revalidate();
			colonne.table.getTable().getTableHeader().repaint();
		}
	}
}

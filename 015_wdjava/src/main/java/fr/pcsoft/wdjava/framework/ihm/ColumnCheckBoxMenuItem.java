package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.menu.WDCheckBoxMenuItemSysteme;

/**
 * Élément à cocher du menu contextuel associé à une colonne.
 */
class ColumnCheckBoxMenuItem extends WDCheckBoxMenuItemSysteme
{
	private ChampColonne column;
	final TableContextMenu menu;
	
	protected ColumnCheckBoxMenuItem(TableContextMenu p_menu, ChampColonne p_column, boolean p_visible)
	{
		super(p_visible);
		menu=p_menu;
		column=p_column;
		setFont(menu.police);
	}
	
	/**
	 * Permet d'indiquer que l'on ne va plus utiliser l'instance de cet objet.
	 */
	@Override
	public void release()
	{
		super.release();
		column=null;
	}
	
	protected ChampColonne getColumn()
	{
		return column;
	}
}

/*
 * Context-menu holder that can also receive the name of the field that opens the menu.
 */
package fr.pcsoft.wdjava.ui.menu;

public interface MenuOpeningFieldAware extends ContextMenuHolder{
	public void setNomChampOuverture( String nomChampOuverture);
}

/*
 * Context menu host that can also be given a name through setNomChampOuverture.
 */
package fr.pcsoft.wdjava.ui.menu;

public interface ChampOuvertureMenu extends ContextMenuHost
{
   void setNomChampOuverture(String nomChampOuvertureMenu);
}

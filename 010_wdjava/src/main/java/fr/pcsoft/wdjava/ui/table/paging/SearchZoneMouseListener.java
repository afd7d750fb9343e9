/*
 * Hides the table's search zone whenever the viewport it listens to is clicked, reaching the table
 * through the pager's field.
 */
package fr.pcsoft.wdjava.ui.table.paging;

import fr.pcsoft.wdjava.ui.champs.table.WDTable;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Mouse Listener for the viewport
 */
class SearchZoneMouseListener extends MouseAdapter
{


	/**
   * Constructeur.
   */
  SearchZoneMouseListener(VirtualFileTablePager vPager)
  {
    pager=vPager;
  }

  /**
   * Any click hides it, whatever the button; the cast fails unless the pager's field is a WDTable.
   */
  @Override
  public void mouseClicked(MouseEvent e)
  {
    ((WDTable) pager.champ).cacherZoneDeRecherche();
  }

  private final VirtualFileTablePager pager;
}

/*
 * Hides the table's search area each time that area loses focus, unless the table has already been
 * released.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class SearchAreaFocusListener extends FocusAdapter
{
  /**
   * Propriétaire.
   */
  final WDTable table;

  /**
   * Constructeur. 
   */
  SearchAreaFocusListener(WDTable table)
  {
    super();
    this.table = table;
  }

  @Override
  public void focusLost(FocusEvent e)
  {
    if (!table.isReleased())
    {
      table.cacherZoneDeRecherche();
    }
  }
}

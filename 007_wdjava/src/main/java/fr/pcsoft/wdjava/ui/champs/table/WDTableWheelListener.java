package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

/*
                        TABLE WHEEL LISTENER
 * Gestionnaire de roulement à la souris
                        +-----------------------------+
 */
class WDTableWheelListener
  implements MouseWheelListener
{
  final WDTable table;

  WDTableWheelListener(final WDTable _table)
  {
    table = _table;
  }

  /**
   * Roulement de la souris sur la table : masque la zone de recherche.
   */
  @Override
  public void mouseWheelMoved(final MouseWheelEvent _evt)
  {
    table.hideSearchArea();
  }
}

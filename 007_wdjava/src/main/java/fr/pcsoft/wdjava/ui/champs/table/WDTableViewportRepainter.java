package fr.pcsoft.wdjava.ui.champs.table;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/*
                        TABLE VIEWPORT REPAINTER
 * Redessine le viewport de la table à chaque changement signalé.
                        +-----------------------------+
 */
class WDTableViewportRepainter
  implements ChangeListener
{
  final WDTable table;

  WDTableViewportRepainter(final WDTable _table)
  {
    table = _table;
  }

  /**
   * Redessine la table.
   *
   * @see javax.swing.event.ChangeListener#stateChanged(javax.swing.event.ChangeEvent)
   */
  @Override
  public void stateChanged(final ChangeEvent _event)
  {
    table.scrollPane.getViewport().repaint();
  }
}

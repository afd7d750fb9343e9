/*
 * Replays a mouse event that the table view received onto one component, as a task run later. The
 * component gets focus first. A button is clicked directly, and any other component receives the
 * event.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

/**
 * Tâche permettant de transmettre le clic souris au composant.
 */
class WDTableClickDispatcher
  implements Runnable
{
  final Component comp;

  final MouseEvent evt;

  final WDTable table;

  WDTableClickDispatcher(final WDTable _table, final Component _comp, final MouseEvent _evt)
  {
    table = _table;
    comp = _comp;
    evt = _evt;
  }

  /**
   * Déclenchement du clic virtuel.
   */
  @Override
  public void run()
  {
    if (table.view != null)
    {
      comp.requestFocusInWindow();
      if (comp instanceof AbstractButton)
      {
        ((AbstractButton) comp).doClick();
      }
      else
      {
        // The event's coordinates are relative to the table view, so they are rebased onto the
        // target component before it is dispatched.
        final MouseEvent ev = SwingUtilities.convertMouseEvent(table.view, evt, comp);
        comp.dispatchEvent(ev);
      }
    }
  }
}

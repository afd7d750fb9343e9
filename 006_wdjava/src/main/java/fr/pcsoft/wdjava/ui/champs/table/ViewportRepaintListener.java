/*
 * Repaints the table's scroll pane viewport on every change event it receives, so the viewport's
 * custom painting is refreshed.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ViewportRepaintListener implements ChangeListener {
  /**
   * Propriétaire.
   */
  final WDTable table;
  
  ViewportRepaintListener(WDTable table)
  {
    super();
    this.table = table;
  }
  
  public void stateChanged(ChangeEvent e)
  {
    table.scrollPane.getViewport().repaint();
  }
}

/*
 * Forwards mouse presses, releases and clicks on the combo box itself to the owning table through
 * forwardMouseEvent, alongside the forwarder on its text editor.
 */
package fr.pcsoft.wdjava.framework.ihm.table;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ComboMouseListener extends MouseAdapter {

  private final ComboCellEditor combo;

  ComboMouseListener(ComboCellEditor comboCellEditor) {
    combo = comboCellEditor;
  }

  @Override
  public void mousePressed(MouseEvent e) {
    ComboCellEditor.getTable(combo).forwardMouseEvent(e);
  }

  @Override
  public void mouseReleased(MouseEvent e) {
    ComboCellEditor.getTable(combo).forwardMouseEvent(e);
  }

  @Override
  public void mouseClicked(MouseEvent e) {
    ComboCellEditor.getTable(combo).forwardMouseEvent(e);
  }

}

/*
 * Forwards mouse presses, releases and clicks on the combo's text editor component to the owning
 * table through forwardMouseEvent, so the table sees mouse activity inside the editor.
 */
package fr.pcsoft.wdjava.framework.ihm.table;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ComboMouseForwarder extends MouseAdapter {

  private final ComboCellEditor combo;

  ComboMouseForwarder(ComboCellEditor comboCellEditor) {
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

/*
 * Turns left-button mouse drags into a DragSelectionTask queued on the event thread, handing it
 * this adapter and the event so it can reach the scroll bar and list.
 */
package fr.pcsoft.wdjava.ui.champs;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.SwingUtilities;

/**
 * Gère le déplacement (drag) à la souris avec le bouton gauche.
 *
 */
class DragMotionAdapter extends MouseMotionAdapter {

  final ToolTipScrollBar scrollBar;
  final AbstractListField listField;

  DragMotionAdapter(ToolTipScrollBar pScrollBar, AbstractListField pListField) {
    super();
    scrollBar = pScrollBar;
    listField = pListField;
  }

  @Override
  public void mouseDragged(MouseEvent pE) {
    // A null dragState means no drag is under way, so the move is ignored.
    if (SwingUtilities.isLeftMouseButton(pE) && scrollBar.dragState != null) {
      SwingUtilities.invokeLater(new DragSelectionTask(this, pE));
    }
  }
}

/*
 * Text pane that shows an option's label. It hands its mouse handling to the host component and
 * picks its text colour again on every paint.
 */
package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.MouseEvent;

import javax.swing.JTextPane;
import javax.swing.SwingUtilities;

class LabelTextPane extends JTextPane {

  final OptionsGroup owner;
  
  LabelTextPane(OptionsGroup p_owner) {
    super();
    owner=p_owner;
  }

  @Override
  protected void processMouseEvent(MouseEvent p_event)
  {
    Component compHote = owner.composantHote;
    // The event is not passed to super, so the pane itself never selects text or moves a caret.
    // The host receives the event in its own coordinates.
    compHote.dispatchEvent(SwingUtilities.convertMouseEvent(this, p_event, compHote));
  }
  
  @Override
  protected void processMouseMotionEvent(MouseEvent p_event)
  {
    Component compHote = owner.composantHote;
    compHote.dispatchEvent(SwingUtilities.convertMouseEvent(this, p_event, compHote));
  }
  
  @Override
  protected void paintComponent(Graphics g)
  {
    // In Vista mode a selected option uses the group's selection colour; otherwise the text takes
    // the host's foreground.
    if (owner!=null && owner.groupe != null && owner.groupe.isModeVista() && owner.isSelectionnee())
      setForeground(owner.groupe.getCouleurSelectionOptionVista());
    else
      setForeground(owner.composantHote.getForeground());
    super.paintComponent(g);
  }
}

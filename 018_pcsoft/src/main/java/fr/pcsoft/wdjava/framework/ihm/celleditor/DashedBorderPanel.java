/*
 * A JPanel that passes every mouse event to the owner table's gestionClicSouris after normal Swing
 * handling, and paints a black dashed rectangle over its content.
 */
package fr.pcsoft.wdjava.framework.ihm.celleditor;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;
import javax.swing.plaf.basic.BasicGraphicsUtils;

class DashedBorderPanel extends JPanel {

  private final GridEditorHolder owner;

  DashedBorderPanel(final GridEditorHolder table) {
    super();
    owner = table;
  }

  @Override
  protected void processMouseEvent(MouseEvent e) {
    super.processMouseEvent(e); // permettre la gestion locale de l'evenement
    owner.table.gestionClicSouris(e);
  }

  @Override
  protected void paintComponent(final Graphics graphics) {
    super.paintComponent(graphics);
    // The previous colour is restored so that later painting with this Graphics is unaffected.
    Color oldColor = graphics.getColor();
    graphics.setColor(Color.black);
    BasicGraphicsUtils.drawDashedRect(graphics, 0, 0, getWidth()-1, getHeight());
    graphics.setColor(oldColor);
  }

}

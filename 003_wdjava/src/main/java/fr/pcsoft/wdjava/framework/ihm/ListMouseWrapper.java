/*
 * A JList that gives mouse presses to its WDListe when the list's etat is 1, instead of letting
 * Swing select items, and drops drags in that state. In any other state every event goes through
 * JList as usual. ArrayIndexOutOfBoundsException from size computation or painting is swallowed,
 * giving a 0x0 preferred size or skipping that paint.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseEvent;

import javax.swing.JList;

class ListMouseWrapper extends JList {

  private final WDListe liste;

  ListMouseWrapper(WDListe listeP) {
    super();
    liste = listeP;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Dimension getPreferredSize() {
    try {
      return super.getPreferredSize();
    } catch (final ArrayIndexOutOfBoundsException e) {
      return new Dimension(0, 0);
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void paintComponent(Graphics g) {
    try {
      super.paintComponent(g);
    } catch (final ArrayIndexOutOfBoundsException e) {
      // Erreur de dessin ignoree
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void processMouseMotionEvent(MouseEvent e) {
    // In state 1, drag events are dropped so no drag selection happens; other motion events still
    // pass through.
    if (liste.etat != 1 || e.getID() != MouseEvent.MOUSE_DRAGGED)
      super.processMouseMotionEvent(e);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void processMouseEvent(MouseEvent e) {
    if (liste.etat == 1
        && (e.getID() == MouseEvent.MOUSE_PRESSED || (e.getID() == MouseEvent.MOUSE_CLICKED
            && e.getClickCount() == 1 && e.getButton() == MouseEvent.BUTTON1))) {
      // A single left click in state 1 is consumed without action, because its press has already
      // gone to the list.
      if (e.getID() != MouseEvent.MOUSE_PRESSED)
        return;
      liste.xSouris = e.getX();
      liste.ySouris = e.getY();
      switch (e.getButton()) {
        case MouseEvent.BUTTON1:
          liste.appuiSurBoutonGauche();
          break;
        case MouseEvent.BUTTON2:
          liste.appuiSurBoutonMilieu();
          break;
        case MouseEvent.BUTTON3:
          liste.appuiSurBoutonDroit();
          break;
      }
      // L'evenement est entierement gere par la liste
      return;
    }
    super.processMouseEvent(e);
  }

}

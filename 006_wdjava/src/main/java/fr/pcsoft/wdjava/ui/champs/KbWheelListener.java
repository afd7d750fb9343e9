package fr.pcsoft.wdjava.ui.champs;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

/**
 * Gère la roulette de la souris.
 *
 */
class KbWheelListener implements MouseWheelListener {

  final ChampBase owner;

  KbWheelListener(ChampBase baseChamp) {
    owner = baseChamp;
  }

  /**
   * Provoque le déclenchement du code PCODE associé à la roulette.
   *
   * @param pE {@inheritDoc}
   */
  @Override
  public void mouseWheelMoved(MouseWheelEvent pE) {
    // Every wheel movement runs the same PCODE event, whatever the direction or number of notches.
    owner.appelPCode(1112);
  }
}

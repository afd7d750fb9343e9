/*
 * Maps each key event to its own p-code call on the owning field: 1108 when pressed, 1109 when
 * released, 1110 when typed; the KeyEvent itself is not passed on.
 */
package fr.pcsoft.wdjava.ui.champs;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 *
 * Gère les touches clavier.
 */
class KbKeyListener implements KeyListener {

  final ChampBase owner;

  KbKeyListener(ChampBase baseChamp) {
    owner = baseChamp;
  }

  @Override
  public void keyPressed(KeyEvent pE) {
    owner.appelPCode(1108);
  }

  @Override
  public void keyReleased(KeyEvent pE) {
    owner.appelPCode(1109);
  }

  @Override
  public void keyTyped(KeyEvent pE) {
    owner.appelPCode(1110);
  }

}

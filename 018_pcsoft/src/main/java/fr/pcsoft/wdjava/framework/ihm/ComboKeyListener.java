/*
 * Key listener that marks the combo as under keyboard input while a key is down, setting the flag
 * on press and clearing it on release.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ComboKeyListener extends KeyAdapter {
  
  private final WDCombo combo;
  
  ComboKeyListener(WDCombo combo) {
    this.combo = combo;
  }

  @Override
  public void keyPressed(KeyEvent e)
  {
    // Action keys are ignored, so they neither set nor clear the flag.
    if (e.isActionKey())
    {
      return;
    }
    WDCombo.setSaisieClavierEnCours(combo,true);
  }

  @Override
  public void keyReleased(KeyEvent e)
  {
    if (e.isActionKey())
    {
      return;
    }
    WDCombo.setSaisieClavierEnCours(combo,false);
  }
}

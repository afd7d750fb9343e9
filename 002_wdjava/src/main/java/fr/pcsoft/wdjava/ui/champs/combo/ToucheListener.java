/*
 * Keeps the combo's toucheEnfoncee flag true from a key press to its release. Action keys such as
 * arrows and function keys are ignored, so they neither set nor clear the flag.
 */
package fr.pcsoft.wdjava.ui.champs.combo;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Ecouteur d'appui sur des touches du clavier.
 * 
 */
class ToucheListener extends KeyAdapter
{
  final WDCombo combo;
  ToucheListener(WDCombo _wdcb)
  {
    super();
    combo=_wdcb;
  }

  /*
   * (non-Javadoc)
   * @see java.awt.event.KeyAdapter#keyPressed(java.awt.event.KeyEvent)
   */
  public void keyPressed(KeyEvent _e)
  {
    if(_e.isActionKey())
      return;
    combo.toucheEnfoncee=true;
  }
  
  /*
   * (non-Javadoc)
   * @see java.awt.event.KeyAdapter#keyReleased(java.awt.event.KeyEvent)
   */
  public void keyReleased(KeyEvent _e)
  {
    if(_e.isActionKey())
      return;
    combo.toucheEnfoncee=false;
  }
}

/*
 * Saves the window's size after each resize and its position after each move through WDFenetre
 * helpers. Events are skipped while the frame is maximized in both directions, so the saved bounds
 * stay those of the normal, non-maximized window.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.Frame;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class FenetreComponentListener extends ComponentAdapter {

  private final WDFenetre wdFenetre;

  FenetreComponentListener(final WDFenetre _wdFenetre) {
    super();
    this.wdFenetre = _wdFenetre;
  }

  public void componentResized(final ComponentEvent _e) {      
    if( WDFenetre.getFrame(this.wdFenetre).getExtendedState() != Frame.MAXIMIZED_BOTH){
      WDFenetre.memoriserTaille(this.wdFenetre,
    		     WDFenetre.getFrame(this.wdFenetre).getSize());
    }
  }
  
  public void componentMoved(final ComponentEvent _e) {
    if( WDFenetre.getFrame(this.wdFenetre).getExtendedState() != Frame.MAXIMIZED_BOTH){
      WDFenetre.memoriserPosition(this.wdFenetre,
    		     WDFenetre.getFrame(this.wdFenetre).getLocation());
    }
  }
}

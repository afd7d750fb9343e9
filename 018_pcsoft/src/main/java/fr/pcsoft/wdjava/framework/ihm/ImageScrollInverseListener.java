/*
 * Adjustment listener for an image list's scrollbar that restarts the list's timer on each value
 * change, but only when the list is not vertical.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

class ImageScrollInverseListener implements AdjustmentListener {

  private final WDListeImage liste;  

  ImageScrollInverseListener(WDListeImage image) {
    liste = image;
  }

  @Override
  public void adjustmentValueChanged(final AdjustmentEvent e) {
    if (!liste.orientationVerticale) {
      WDListeImage.restartTimerFor(liste);
    }
  }
}

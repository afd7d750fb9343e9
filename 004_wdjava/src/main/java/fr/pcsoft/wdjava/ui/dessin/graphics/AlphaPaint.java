/*
 * Shared opacity handling for canvas effects: a null composite means none, otherwise a SRC_OVER
 * composite whose alpha is opacity/255.
 */
package fr.pcsoft.wdjava.ui.dessin.graphics;

import java.awt.AlphaComposite;

import fr.pcsoft.wdjava.core.debug.DebugAssert;

abstract class AlphaPaint implements Effect {

  final Canvas canvas;

  protected AlphaComposite composite = null;

  AlphaPaint(Canvas target) {
    canvas = target;
    composite = null;
  }

  public Effect copy() {
    try {
      return (Effect) clone();
    }
    catch (CloneNotSupportedException e) {
      DebugAssert.logError(e);
    }

    // If cloning is refused, the error is logged and this very instance is returned, so caller and
    // copy share state.
    return this;
  }

  public int getOpacity() {
    return composite != null ? (int) (composite.getAlpha() * 255f) : -1;
  }

  public void setOpacity(int opacity) {
    if (opacity == -1) {
      composite = null;
    }
    else {
      composite = AlphaComposite.getInstance(AlphaComposite.SRC_OVER,
          Math.min(Math.max(0, opacity), 255) / 255f);
    }
  }

}

/*
 * A two-color linear gradient that apply installs as the canvas's paint, together with an optional
 * SRC_OVER alpha composite; opacity -1 means no composite and leaves the graphics composite
 * untouched.
 */
package fr.pcsoft.wdjava.ui.dessin.graphics;

import java.awt.AlphaComposite;
import java.awt.GradientPaint;

import fr.pcsoft.wdjava.core.debug.DebugAssert;
import fr.pcsoft.wdjava.ui.colour.ColorUtils;

class AlphaGradientPaint extends GradientPaint implements Effect {

  final Canvas canvas;

  protected AlphaComposite composite = null;

  public AlphaGradientPaint(Canvas target, float startX, float startY,
      float endX, float endY, int color1, int color2) {
    // The false cyclic flag makes points beyond either endpoint take the nearest end color instead
    // of repeating.
    super(startX, startY, ColorUtils.getInstance(color1), endX, endY,
        ColorUtils.getInstance(color2), false);

    this.canvas = target;
  }

  public Effect copy() {
    try {
      return (Effect) clone();
    }
    catch (CloneNotSupportedException e) {
      DebugAssert.logError(e);
    }

    return this;
  }

  public boolean isVisible() {
    return false;
  }

  public void clear() {

  }

  public int getOpacity() {
    return composite != null ? (int) (composite.getAlpha() * 255f) : -1;
  }

  public void setOpacity(int opacity) {
    if (opacity == -1) {
      composite = null;
    }
    else {
      // Values other than -1 are clamped to 0..255: 300 becomes alpha 1.0, read back as 255, and
      // -5 becomes fully transparent.
      composite = AlphaComposite.getInstance(AlphaComposite.SRC_OVER,
          Math.min(Math.max(0, opacity), 255) / 255f);
    }
  }

  public void apply() {
    this.canvas.getGraphics().setPaint(this);

    if (composite != null) {
      this.canvas.getGraphics().setComposite(composite);
    }
  }

}

/*
 * Fills with one int color through setColor, adding the inherited opacity composite when one is
 * set.
 */
package fr.pcsoft.wdjava.ui.dessin.graphics;

import fr.pcsoft.wdjava.ui.colour.ColorUtils;

class SolidColorPaint extends AlphaPaint implements fr.pcsoft.wdjava.ui.dessin.graphics.ColorPaint {

  final Canvas canvas;

  int color = 0;

  public SolidColorPaint(Canvas target, int col) {
    super(target);
    canvas = target;
    color = col;
  }

  public SolidColorPaint(Canvas target, int col, int alpha) {
    super(target);
    canvas = target;
    color = col;
    // Only alpha below 255 installs a composite: 255 or more stays uncomposited, -1 leaves it
    // null, -5 clamps to transparent 0.
    if (alpha < 255) {
      setOpacity(alpha);
    }
  }

  public void clear() {}

  public int getColor() {
    return color;
  }

  public boolean isVisible() {
    return ColorUtils.getAlpha(color) == 0;
  }

  public void apply() {
    canvas.getGraphics().setColor(ColorUtils.getInstance(color));

    if (composite != null) {
      canvas.getGraphics().setComposite(composite);
    }
  }

}

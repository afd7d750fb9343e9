/*
 * Installs a pattern fill as the canvas paint plus the inherited optional composite; clear
 * releases the pattern once and nulls it, so later clears do nothing.
 */
package fr.pcsoft.wdjava.ui.dessin.graphics;

import fr.pcsoft.wdjava.ui.dessin.paint.PatternFill;

class PatternPaint extends AlphaPaint {

  final Canvas canvas;

  private PatternFill pattern = null;

  public PatternPaint(Canvas target, PatternFill image) {
    super(target);
    this.canvas = target;
    this.pattern = image;
  }

  public void clear() {
    if (pattern != null) {
      pattern.release();
      pattern = null;
    }
  }

  public boolean isVisible() {
    return false;
  }

  public void apply() {
    this.canvas.getGraphics().setPaint(pattern);

    if (composite != null) {
      this.canvas.getGraphics().setComposite(composite);
    }
  }

}

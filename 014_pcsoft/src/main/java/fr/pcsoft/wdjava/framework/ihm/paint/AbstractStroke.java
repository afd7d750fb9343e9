/*
 * Base for pens: keeps the owning painter and an alpha clamped to 0–255, starting at 255, so 300
 * becomes 255 and -4 becomes 0.
 */
package fr.pcsoft.wdjava.framework.ihm.paint;

abstract class AbstractStroke implements Stroke {
    protected int alpha;
	final CanvasPainter owner;

    AbstractStroke(CanvasPainter p) {
        alpha = 255;
		owner = p;
	}

    public void setAlpha(int a) {
		alpha = Math.min(Math.max(0, a), 255);
	}

    public int getAlpha() {
		return alpha;
	}
}

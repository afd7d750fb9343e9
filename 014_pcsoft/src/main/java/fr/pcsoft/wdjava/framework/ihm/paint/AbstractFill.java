/*
 * Base for brushes: keeps the owning painter and an alpha clamped to 0–255, starting fully opaque
 * (255).
 */
package fr.pcsoft.wdjava.framework.ihm.paint;

abstract class AbstractFill implements Fill {
	protected int alpha;
	final CanvasPainter owner;

	AbstractFill(CanvasPainter p) {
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

/*
 * Solid-colour brush. apply sets the shared paint's colour, then its alpha, which overrides the
 * colour's own alpha byte, and clears any shader left by gradient or pattern brushes.
 */
package fr.pcsoft.wdjava.framework.ihm.paint;

import fr.pcsoft.wdjava.framework.ihm.display.ColorUtils;

class ColorFill extends AbstractFill {

	private int color = 0;

	public ColorFill(CanvasPainter p, int argb) {
		super(p);
		color = argb;
	}

	public void release() {
	}

	public int getColor() {
		return color;
	}

	/**
	 * Returns true only for a fully transparent colour, which makes CanvasPainter.canPaint skip
	 * the fill.
	 */
	public boolean isOpaque() {
		return ColorUtils.getAlpha(color) == 0;
	}

	public void apply() {
		CanvasPainter.getPaint(owner).setColor(color);
		CanvasPainter.getPaint(owner).setAlpha(alpha);
		CanvasPainter.getPaint(owner).setShader(null);
	}
}

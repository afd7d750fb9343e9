package fr.pcsoft.wdjava.ui.canvas;

/**
 * Une longueur SVG : sa valeur et son unité.
 */
final class SvgLength {
	private float value;
	private SvgUnit unit;

	SvgLength(float value, SvgUnit unit) {
		this.value = value;
		this.unit = unit;
	}

	public final float getValue() {
		return value;
	}

	public final SvgUnit getUnit() {
		return unit;
	}

	/**
	 * La longueur en pixels (une longueur en pourcentage n'a pas de référence ici : sa valeur).
	 */
	public final float toPixels(float dpi) {
		return value;
	}

	public final void clear() {
		value = 0;
		unit = null;
	}
}

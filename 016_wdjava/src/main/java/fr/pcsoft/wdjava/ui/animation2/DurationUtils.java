package fr.pcsoft.wdjava.ui.animation2;

/**
 * Durées des animations.
 */
final class DurationUtils
{
	private DurationUtils() {
	}

	/**
	 * Une durée en millisecondes ramenée à une valeur valide (0 pour une durée négative).
	 */
	static int normalize(final int amsDuration) {
		return Math.max(0, amsDuration);
	}
}

/*
 * Builds a table that maps each EWDPropriete constant's ordinal to a small case number, 1 to 8,
 * for the colour properties listed here, so a switch can branch on it. Every other property keeps
 * the default 0.
 */
package fr.pcsoft.wdjava.ui.dessin;

import fr.pcsoft.wdjava.core.EWDPropriete;

class ColorPropertyMap {
	/**
	 * Indexed by EWDPropriete ordinal and sized to values().length, so every constant has a slot.
	 */
	static final int[] colorPropertyIndex;
	static {
		int[] indexes = new int[EWDPropriete.values().length];
		// Each constant gets its own try, so if one is missing at run time (NoSuchFieldError) its
		// slot stays 0 and the remaining entries are still filled.
		try {
			indexes[EWDPropriete.PROP_COULEUR.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}

		try {
			indexes[EWDPropriete.PROP_ROUGE.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}

		try {
			indexes[EWDPropriete.PROP_VERT.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
		}

		try {
			indexes[EWDPropriete.PROP_BLEU.ordinal()] = 4;
		} catch (NoSuchFieldError e) {
		}

		try {
			indexes[EWDPropriete.PROP_OPACITE.ordinal()] = 5;
		} catch (NoSuchFieldError e) {
		}

		try {
			indexes[EWDPropriete.PROP_TEINTE.ordinal()] = 6;
		} catch (NoSuchFieldError e) {
		}

		try {
			indexes[EWDPropriete.PROP_SATURATION.ordinal()] = 7;
		} catch (NoSuchFieldError e) {
		}

		try {
			indexes[EWDPropriete.PROP_LUMINOSITE.ordinal()] = 8;
		} catch (NoSuchFieldError e) {
		}

		colorPropertyIndex = indexes;
	}
}

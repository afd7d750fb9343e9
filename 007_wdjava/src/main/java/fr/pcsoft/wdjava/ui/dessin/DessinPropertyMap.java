/*
 * Builds a lookup from EWDPropriete ordinals to case numbers 1 to 9 for drawing properties such as
 * size, validity, alpha, bit depth, pixel, fill colour, image and scale. Any property not listed
 * maps to 0, which no case uses.
 */
package fr.pcsoft.wdjava.ui.dessin;

import fr.pcsoft.wdjava.core.EWDPropriete;

class DessinPropertyMap {
	/**
	 * Holds one slot per enum constant, because the array length is EWDPropriete.values().length.
	 */
	static final int[] propertyIndex;
	static {
		int[] indexes = new int[EWDPropriete.values().length];
		// A NoSuchFieldError on one constant is swallowed and leaves only that slot at 0, so
		// building the table never fails as a whole.
		try {
			indexes[EWDPropriete.PROP_LARGEUR.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}

		try {
			indexes[EWDPropriete.PROP_HAUTEUR.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}

		try {
			indexes[EWDPropriete.PROP_VALIDE.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
		}

		try {
			indexes[EWDPropriete.PROP_AVECALPHA.ordinal()] = 4;
		} catch (NoSuchFieldError e) {
		}

		try {
			indexes[EWDPropriete.PROP_BITPARPIXEL.ordinal()] = 5;
		} catch (NoSuchFieldError e) {
		}

		try {
			indexes[EWDPropriete.PROP_PIXEL.ordinal()] = 6;
		} catch (NoSuchFieldError e) {
		}

		try {
			indexes[EWDPropriete.PROP_COULEURREMPLISSAGE.ordinal()] = 7;
		} catch (NoSuchFieldError e) {
		}

		try {
			indexes[EWDPropriete.PROP_IMAGE.ordinal()] = 8;
		} catch (NoSuchFieldError e) {
		}

		try {
			indexes[EWDPropriete.PROP_ECHELLEDESSIN.ordinal()] = 9;
		} catch (NoSuchFieldError e) {
		}

		propertyIndex = indexes;
	}
}

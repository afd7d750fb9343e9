/*
 * Builds a lookup table that turns a property constant's ordinal into a small switch index from 1
 * to 8 for eight properties. Each assignment catches NoSuchFieldError, so a constant that is
 * absent at run time leaves its slot at 0 instead of failing class loading.
 */
package fr.pcsoft.wdjava.ui.dessin;

import fr.pcsoft.wdjava.core.EWDPropriete;

/**
 * <p>
 * Maps the {@link EWDPropriete} constants to switch indices.
 * </p>
 *
 */
class PropertyIndexMap {

	/**
	 * Sized to the enum's constant count, so every ordinal is a valid index; unlisted properties
	 * keep the default 0.
	 */
	static final int[] indexByProperty = new int[EWDPropriete.values().length];

	static {
		try {
			indexByProperty[EWDPropriete.PROP_LARGEUR.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			indexByProperty[EWDPropriete.PROP_HAUTEUR.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			indexByProperty[EWDPropriete.PROP_VALIDE.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
		}
		try {
			indexByProperty[EWDPropriete.PROP_AVECALPHA.ordinal()] = 4;
		} catch (NoSuchFieldError e) {
		}
		try {
			indexByProperty[EWDPropriete.PROP_BITPARPIXEL.ordinal()] = 5;
		} catch (NoSuchFieldError e) {
		}
		try {
			indexByProperty[EWDPropriete.PROP_PIXEL.ordinal()] = 6;
		} catch (NoSuchFieldError e) {
		}
		try {
			indexByProperty[EWDPropriete.PROP_COULEURREMPLISSAGE.ordinal()] = 7;
		} catch (NoSuchFieldError e) {
		}
		try {
			indexByProperty[EWDPropriete.PROP_IMAGE.ordinal()] = 8;
		} catch (NoSuchFieldError e) {
		}
	}
	
}

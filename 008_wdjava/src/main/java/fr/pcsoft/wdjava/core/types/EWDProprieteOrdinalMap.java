/*
 * Maps the day, hour, minute, second and millisecond properties, by enum ordinal, to case numbers
 * 1 to 5; every other ordinal stays 0.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.EWDPropriete;

/**
 * Associe l'ordinal des propriétés jour/heure/minute/seconde/milliseconde à un numéro de cas.
 */
class EWDProprieteOrdinalMap {

	static final int[] PROPRIETE_INDEX = new int[EWDPropriete.values().length];

	static {
		// Each entry is guarded alone, so a constant missing at run time only leaves its own slot
		// at 0.
		try {
			PROPRIETE_INDEX[EWDPropriete.PROP_JOUR.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			PROPRIETE_INDEX[EWDPropriete.PROP_HEURE.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			PROPRIETE_INDEX[EWDPropriete.PROP_MINUTE.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			PROPRIETE_INDEX[EWDPropriete.PROP_SECONDE.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			PROPRIETE_INDEX[EWDPropriete.PROP_MILLISECONDE.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
	}
}

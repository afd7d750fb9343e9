package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.EWDPropriete;

class TimePropertyMap {
	/**
	 * Static array of ordinal positions for Time property types, initialized based on supported EWDPropriete values.
	 */
	static final int[] timeOrdinals = new int[EWDPropriete.values().length];

	static {
		try {
			timeOrdinals[EWDPropriete.PROP_HEURE.ordinal()] = 1;
		}
		catch (NoSuchFieldError e) {
		}
		try {
			timeOrdinals[EWDPropriete.PROP_MINUTE.ordinal()] = 2;
		}
		catch (NoSuchFieldError e) {
		}
		try {
			timeOrdinals[EWDPropriete.PROP_SECONDE.ordinal()] = 3;
		}
		catch (NoSuchFieldError e) {
		}
		try {
			timeOrdinals[EWDPropriete.PROP_MILLISECONDE.ordinal()] = 4;
		}
		catch (NoSuchFieldError e) {
		}

	}
}

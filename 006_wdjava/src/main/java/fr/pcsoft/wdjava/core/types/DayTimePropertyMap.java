package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.EWDPropriete;

/**
 * Static array mapping EWDPropriete enum ordinals to integer constants for day-time property handling.
 * The array is initialized based on which EWDPropriete values (PROP_JOUR, PROP_HEURE, PROP_MINUTE,
 * PROP_SECONDE, PROP_MILLISECONDE) are present in the enum.
 */
class DayTimePropertyMap {
	static final int[] dayTimeOrdinals = new int[EWDPropriete.values().length];

	static {
		try {
			dayTimeOrdinals[EWDPropriete.PROP_JOUR.ordinal()] = 1;
		}
		catch (NoSuchFieldError ignored) {
		}

		try {
			dayTimeOrdinals[EWDPropriete.PROP_HEURE.ordinal()] = 2;
		}
		catch (NoSuchFieldError ignored) {
		}

		try {
			dayTimeOrdinals[EWDPropriete.PROP_MINUTE.ordinal()] = 3;
		}
		catch (NoSuchFieldError ignored) {
		}

		try {
			dayTimeOrdinals[EWDPropriete.PROP_SECONDE.ordinal()] = 4;
		}
		catch (NoSuchFieldError ignored) {
		}

		try {
			dayTimeOrdinals[EWDPropriete.PROP_MILLISECONDE.ordinal()] = 5;
		}
		catch (NoSuchFieldError ignored) {
		}
	}
}

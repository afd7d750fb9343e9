package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.EWDPropriete;

/**
 * Static array mapping {@link fr.pcsoft.wdjava.core.EWDPropriete EWDPropriete}
 * ordinal values to integer indices for year/month/day property types.
 * <p>
 * Populated when PROP_ANNEE, PROP_MOIS, or PROP_JOUR are available in the enum.
 */
class DatePropertyMap {
	static final int[] dateOrdinals = new int[EWDPropriete.values().length];

	static {
		try {
			dateOrdinals[EWDPropriete.PROP_ANNEE.ordinal()] = 1;
		}
		catch (NoSuchFieldError ignored) {
		}

		try {
			dateOrdinals[EWDPropriete.PROP_MOIS.ordinal()] = 2;
		}
		catch (NoSuchFieldError ignored) {
		}

		try {
			dateOrdinals[EWDPropriete.PROP_JOUR.ordinal()] = 3;
		}
		catch (NoSuchFieldError ignored) {
		}
	}
}

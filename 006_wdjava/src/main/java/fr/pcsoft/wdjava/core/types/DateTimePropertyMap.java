/*
 * Builds a table indexed by EWDPropriete ordinal that gives year through millisecond the codes 1
 * to 7 and leaves every other constant at 0; it is filled once in the static initializer.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.EWDPropriete;

/**
 * Static ordinal property map for DateTime internal fields.
 */
class DateTimePropertyMap {
	/**
	 * Static ordinal array for DateTime property mapping.
	 */
	static final int[] dateTimeOrdinals = new int[EWDPropriete.values().length];

	static {
		// Each assignment has its own try, so a constant missing from the enum at run time leaves
		// only its slot at 0.
		try {
			dateTimeOrdinals[EWDPropriete.PROP_ANNEE.ordinal()] = 1;
		}
		catch (NoSuchFieldError ignored) {
		}

		try {
			dateTimeOrdinals[EWDPropriete.PROP_MOIS.ordinal()] = 2;
		}
		catch (NoSuchFieldError ignored) {
		}

		try {
			dateTimeOrdinals[EWDPropriete.PROP_JOUR.ordinal()] = 3;
		}
		catch (NoSuchFieldError ignored) {
		}

		try {
			// The time fields continue the numbering at 4, after the three date fields.
			dateTimeOrdinals[EWDPropriete.PROP_HEURE.ordinal()] = 4;
		}
		catch (NoSuchFieldError ignored) {
		}

		try {
			dateTimeOrdinals[EWDPropriete.PROP_MINUTE.ordinal()] = 5;
		}
		catch (NoSuchFieldError ignored) {
		}

		try {
			dateTimeOrdinals[EWDPropriete.PROP_SECONDE.ordinal()] = 6;
		}
		catch (NoSuchFieldError ignored) {
		}

		try {
			dateTimeOrdinals[EWDPropriete.PROP_MILLISECONDE.ordinal()] = 7;
		}
		catch (NoSuchFieldError ignored) {
		}
	}
}

/*
 * Lookup table from the ordinal of each date and time property constant to a small case number,
 * filled once when the class loads.
 */
package fr.pcsoft.wdjava.database.sql;

import fr.pcsoft.wdjava.core.EWDPropriete;

class PropertyOrdinalMap {
	/**
	 * Sized to the full constant count so that any ordinal is a valid index; constants that are
	 * not listed keep 0.
	 */
	static final int[] $SwitchMap$fr$pcsoft$wdjava$core$EWDPropriete = new int[EWDPropriete.values().length];

	static {
		try {
			// Each entry is set in its own try block, so a constant missing at run time leaves
			// only its own slot at 0; PROP_ANNEE maps to 1, through to PROP_MILLISECONDE at 7.
			$SwitchMap$fr$pcsoft$wdjava$core$EWDPropriete[EWDPropriete.PROP_ANNEE.ordinal()] = 1;
		}
		catch (NoSuchFieldError _t) {
			;
		}
		try {
			$SwitchMap$fr$pcsoft$wdjava$core$EWDPropriete[EWDPropriete.PROP_MOIS.ordinal()] = 2;
		}
		catch (NoSuchFieldError _t) {
			;
		}
		try {
			$SwitchMap$fr$pcsoft$wdjava$core$EWDPropriete[EWDPropriete.PROP_JOUR.ordinal()] = 3;
		}
		catch (NoSuchFieldError _t) {
			;
		}
		try {
			$SwitchMap$fr$pcsoft$wdjava$core$EWDPropriete[EWDPropriete.PROP_HEURE.ordinal()] = 4;
		}
		catch (NoSuchFieldError _t) {
			;
		}
		try {
			$SwitchMap$fr$pcsoft$wdjava$core$EWDPropriete[EWDPropriete.PROP_MINUTE.ordinal()] = 5;
		}
		catch (NoSuchFieldError _t) {
			;
		}
		try {
			$SwitchMap$fr$pcsoft$wdjava$core$EWDPropriete[EWDPropriete.PROP_SECONDE.ordinal()] = 6;
		}
		catch (NoSuchFieldError _t) {
			;
		}
		try {
			$SwitchMap$fr$pcsoft$wdjava$core$EWDPropriete[EWDPropriete.PROP_MILLISECONDE.ordinal()] = 7;
		}
		catch (NoSuchFieldError _t) {
			;
		}
	}
}

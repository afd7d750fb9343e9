/*
 * Maps an EWDPropriete ordinal to a small case number: PROP_ANNEE through PROP_MILLISECONDE get 1
 * to 7, and every other property stays 0. Each assignment has its own try block catching
 * NoSuchFieldError, so a constant absent from the enum at run time leaves only its slot at 0.
 */
package fr.pcsoft.wdjava.framework.hf;

import fr.pcsoft.wdjava.framework.EWDPropriete;

/**
 * Correspondance entre une propriété et son numéro de cas.
 */
class PropertyIndexMap
{
	/**
	 * The array is sized to the enum's count so every ordinal is a valid index.
	 */
	static final int[] indexes = new int[EWDPropriete.values().length];
	
	static {
		try {
			indexes[EWDPropriete.PROP_ANNEE.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			indexes[EWDPropriete.PROP_MOIS.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			indexes[EWDPropriete.PROP_JOUR.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
		}
		try {
			indexes[EWDPropriete.PROP_HEURE.ordinal()] = 4;
		} catch (NoSuchFieldError e) {
		}
		try {
			indexes[EWDPropriete.PROP_MINUTE.ordinal()] = 5;
		} catch (NoSuchFieldError e) {
		}
		try {
			indexes[EWDPropriete.PROP_SECONDE.ordinal()] = 6;
		} catch (NoSuchFieldError e) {
		}
		try {
			indexes[EWDPropriete.PROP_MILLISECONDE.ordinal()] = 7;
		} catch (NoSuchFieldError e) {
		}
	}
	
}

package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.EWDPropriete;

/**
 * NOTE Classe technique permettant de mapper les valeurs de l'enumération avec l'énumération définissant les propriétés d'un <code><i><b>jour heure</b></i></code>.
 * 
 */
class DayTimeFieldCodes {
	
	static final int[] ordinalCodes = new int[EWDPropriete.values().length];
	static {
		try {
			ordinalCodes[EWDPropriete.PROP_JOUR.ordinal()] = 1;
		} catch (NoSuchFieldError ex) {
		}
		try {
			ordinalCodes[EWDPropriete.PROP_HEURE.ordinal()] = 2;
		} catch (NoSuchFieldError ex) {
		}
		try {
			ordinalCodes[EWDPropriete.PROP_MINUTE.ordinal()] = 3;
		} catch (NoSuchFieldError ex) {
		}
		try {
			ordinalCodes[EWDPropriete.PROP_SECONDE.ordinal()] = 4;
		} catch (NoSuchFieldError ex) {
		}
		try {
			ordinalCodes[EWDPropriete.PROP_MILLISECONDE.ordinal()] = 5;
		} catch (NoSuchFieldError ex) {
		}
	}

}

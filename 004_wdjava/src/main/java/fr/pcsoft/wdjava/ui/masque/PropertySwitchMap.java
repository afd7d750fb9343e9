/*
 * Maps EWDPropriete ordinals to case numbers 1 to 7 for seven format and validation properties.
 * Every other ordinal maps to 0. Each assignment is guarded by NoSuchFieldError, so a constant
 * absent at run time leaves its slot at 0 instead of breaking class initialisation.
 */
package fr.pcsoft.wdjava.ui.masque;

import fr.pcsoft.wdjava.core.EWDPropriete;

class PropertySwitchMap
{
	static final int[]	ordinalMap;

	static {
		// The array is sized by the enum's value count at load time, so every ordinal of that enum
		// is a valid index.
		ordinalMap = new int [EWDPropriete.values().length];

		try {
			ordinalMap[EWDPropriete.PROP_FORMATEENENTREE.ordinal()] = 1;
		} catch( NoSuchFieldError e ) {
		}
		try {
			ordinalMap[EWDPropriete.PROP_FORMATEENSORTIE.ordinal()] = 2;
		} catch( NoSuchFieldError e ) {
		}
		try {
			ordinalMap[EWDPropriete.PROP_FORMATEENSAISIE.ordinal()] = 3;
		} catch( NoSuchFieldError e ) {
		}
		try {
			ordinalMap[EWDPropriete.PROP_VALIDEENSAISIE.ordinal()] = 4;
		} catch( NoSuchFieldError e ) {
		}
		try {
			ordinalMap[EWDPropriete.PROP_VALIDEENSORTIE.ordinal()] = 5;
		} catch( NoSuchFieldError e ) {
		}
		try {
			ordinalMap[EWDPropriete.PROP_VERIFIESISAISIEVALIDE.ordinal()] = 6;
		} catch( NoSuchFieldError e ) {
		}
		try {
			ordinalMap[EWDPropriete.PROP_FORMATEENAFFECTATION.ordinal()] = 7;
		} catch( NoSuchFieldError e ) {
		}
	}
}

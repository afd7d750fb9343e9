/*
 * Maps each property constant's ordinal to a small case number, 1 to 4, for the four fill
 * properties; all other slots stay 0. Each entry is guarded by NoSuchFieldError, so a missing
 * constant leaves its slot at 0 and the class still loads.
 */
package fr.pcsoft.wdjava.ui.dessin;

import fr.pcsoft.wdjava.core.EWDPropriete;

class PropertyOrdinalMap {
	static final int[] ordinalMap = new int[EWDPropriete.values().length];
	static {
		try {
			ordinalMap[EWDPropriete.PROP_COULEUR.ordinal()] = 1;
		} catch( NoSuchFieldError ex ) {
		}
		try {
			ordinalMap[EWDPropriete.PROP_TYPE.ordinal()] = 2;
		} catch( NoSuchFieldError ex ) {
		}
		try {
			ordinalMap[EWDPropriete.PROP_HACHURE.ordinal()] = 3;
		} catch( NoSuchFieldError ex ) {
		}
		try {
			ordinalMap[EWDPropriete.PROP_DEGRADE.ordinal()] = 4;
		} catch( NoSuchFieldError ex ) {
		}
	}
}

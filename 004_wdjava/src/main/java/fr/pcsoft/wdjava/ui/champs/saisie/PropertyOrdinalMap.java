/*
 * Table indexed by EWDPropriete ordinal: PROP_VIDESIZERO maps to 1 and every other property to 0.
 * The NoSuchFieldError catch leaves the table all zeros when that constant is absent at run time.
 */
package fr.pcsoft.wdjava.ui.champs.saisie;

import fr.pcsoft.wdjava.core.EWDPropriete;

class PropertyOrdinalMap {
	 static final int[] ordinalMap = new int[EWDPropriete.values().length];
    static {
		try {ordinalMap[EWDPropriete.PROP_VIDESIZERO.ordinal()] = 1;} catch(NoSuchFieldError ex) { }
    }
}

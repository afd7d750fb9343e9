/*
 * Builds a table indexed by EWDPropriete ordinal that maps the label property to 1 and the type
 * property to 2; all other properties map to 0.
 */
package fr.pcsoft.wdjava.framework.contact.data;

import fr.pcsoft.wdjava.framework.EWDPropriete;

class PropertyIndexMap {

	static final int[] propertyIndexes;

	static {
		propertyIndexes = new int[EWDPropriete.values().length];
		try {
			propertyIndexes[EWDPropriete.PROP_ETIQUETTE.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			propertyIndexes[EWDPropriete.PROP_TYPE.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
	}
}

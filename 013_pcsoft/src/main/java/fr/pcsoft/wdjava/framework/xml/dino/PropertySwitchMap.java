package fr.pcsoft.wdjava.framework.xml.dino;

import fr.pcsoft.wdjava.framework.EWDPropriete;

/**
 * Mapping between the {@code EWDPropriete} enum and an array of integers used as switch mapping.
 */
class PropertySwitchMap {
	/**
	 * Array used to store the enum corresponding integer values.
	 */
	static final int[] ordinalMap = new int[EWDPropriete.values().length];
	static {try {ordinalMap[EWDPropriete.PROP_ATTRIBUT.ordinal()] = 1;} catch (NoSuchFieldError e) {} }

	static {try {ordinalMap[EWDPropriete.PROP_EXISTE.ordinal()] = 2;} catch (NoSuchFieldError e) {} }

	static {try {ordinalMap[EWDPropriete.PROP_NAMESPACE.ordinal()] = 3;} catch (NoSuchFieldError e) {} }

	static {try {ordinalMap[EWDPropriete.PROP_NAMESPACEDECLARE.ordinal()] = 4;} catch (NoSuchFieldError e) {} }

	static {try {ordinalMap[EWDPropriete.PROP_NOEUDFILS.ordinal()] = 5;} catch (NoSuchFieldError e) {} }

	static {try {ordinalMap[EWDPropriete.PROP_SOURCEXML.ordinal()] = 6;} catch (NoSuchFieldError e) {} }

}

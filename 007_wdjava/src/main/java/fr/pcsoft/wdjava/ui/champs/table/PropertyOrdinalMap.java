/*
 * Maps EWDPropriete ordinals to small codes: 1 for PROP_CONTENU, 2 for PROP_BULLE, 0 for every
 * other ordinal.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import fr.pcsoft.wdjava.core.EWDPropriete;

class PropertyOrdinalMap
{
	static final int[] ordinalMap=new int[EWDPropriete.values().length];
	static
	{
		try {
			ordinalMap[EWDPropriete.PROP_CONTENU.ordinal()]=1;
		} catch (NoSuchFieldError ex) { }
		try {
			ordinalMap[EWDPropriete.PROP_BULLE.ordinal()]=2;
		} catch (NoSuchFieldError ex) { }
	}
}

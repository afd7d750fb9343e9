/*
 * Lookup by EWDPropriete ordinal: 1 for PROP_VIDESIZERO, 0 for every other constant.
 */
package fr.pcsoft.wdjava.ui.champs.libelle;

import fr.pcsoft.wdjava.core.EWDPropriete;

class ProprieteOrdinalMap
{
	static final int MAP[]=new int[EWDPropriete.values().length];

	static
	{
		try
		{
			MAP[EWDPropriete.PROP_VIDESIZERO.ordinal()]=1;
		}
		catch(NoSuchFieldError e)
		{
		}
	}
}

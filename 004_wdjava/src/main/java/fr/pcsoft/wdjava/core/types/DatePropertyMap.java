/*
 * Table indexed by property ordinal: PROP_ANNEE gets 1, PROP_MOIS 2 and PROP_JOUR 3, while every
 * other property keeps the array default 0.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.EWDPropriete;

class DatePropertyMap
{
	static final int[] ordinalMap = new int[EWDPropriete.values().length];
	static
	{
		// A NoSuchFieldError is swallowed, so a missing constant only leaves its slot at 0.
		try
		{
			ordinalMap[EWDPropriete.PROP_ANNEE.ordinal()] = 1;
		}
		catch(final NoSuchFieldError e)
		{
			/* Pas de traitement */
		}
		try
		{
			ordinalMap[EWDPropriete.PROP_MOIS.ordinal()] = 2;
		}
		catch(final NoSuchFieldError e)
		{
			/* Pas de traitement */
		}
		try
		{
			ordinalMap[EWDPropriete.PROP_JOUR.ordinal()] = 3;
		}
		catch(final NoSuchFieldError e)
		{
			/* Pas de traitement */
		}
	}
}

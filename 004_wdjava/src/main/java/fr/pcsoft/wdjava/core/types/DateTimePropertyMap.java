package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.EWDPropriete;

class DateTimePropertyMap
{
	static final int[] ordinalMap = new int[EWDPropriete.values().length];
	static
	{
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
		try
		{
			ordinalMap[EWDPropriete.PROP_HEURE.ordinal()] = 4;
		}
		catch(final NoSuchFieldError e)
		{
			/* Pas de traitement */
		}
		try
		{
			ordinalMap[EWDPropriete.PROP_MINUTE.ordinal()] = 5;
		}
		catch(final NoSuchFieldError e)
		{
			/* Pas de traitement */
		}
		try
		{
			ordinalMap[EWDPropriete.PROP_SECONDE.ordinal()] = 6;
		}
		catch(final NoSuchFieldError e)
		{
			/* Pas de traitement */
		}
		try
		{
			ordinalMap[EWDPropriete.PROP_MILLISECONDE.ordinal()] = 7;
		}
		catch(final NoSuchFieldError e)
		{
			/* Pas de traitement */
		}
	}
}

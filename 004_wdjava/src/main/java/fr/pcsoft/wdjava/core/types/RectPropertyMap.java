/*
 * Table indexed by property ordinal: PROP_X gets 1, PROP_Y 2, PROP_LARGEUR 3 and PROP_HAUTEUR 4,
 * while every other property reads 0.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.EWDPropriete;

class RectPropertyMap
{
	static final int[] ordinalMap = new int[EWDPropriete.values().length];
	static
	{
		// Each assignment has its own try, so a missing enum constant skips only that entry and
		// not the ones after it.
		try
		{
			ordinalMap[EWDPropriete.PROP_X.ordinal()] = 1;
		}
		catch(NoSuchFieldError e)
		{
			/* Pas de traitement */
		}
		try
		{
			ordinalMap[EWDPropriete.PROP_Y.ordinal()] = 2;
		}
		catch(NoSuchFieldError e)
		{
			/* Pas de traitement */
		}
		try
		{
			ordinalMap[EWDPropriete.PROP_LARGEUR.ordinal()] = 3;
		}
		catch(NoSuchFieldError e)
		{
			/* Pas de traitement */
		}
		try
		{
			ordinalMap[EWDPropriete.PROP_HAUTEUR.ordinal()] = 4;
		}
		catch(NoSuchFieldError e)
		{
			/* Pas de traitement */
		}
	}
}

package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Fonctions des zones répétées.
 */
public class WDAPIZoneRepetee
{
	/** ZoneRépétéeOccurrence : le nombre de répétitions de la zone répétée. */
	public static int zoneRepeteeOccurrence(WDObjet zoneRepetee)
	{
		return zoneRepetee.getProp(EWDPropriete.PROP_OCCURRENCE).getInt();
	}
}

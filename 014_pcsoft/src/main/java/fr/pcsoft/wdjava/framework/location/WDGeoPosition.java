package fr.pcsoft.wdjava.framework.location;

import fr.pcsoft.wdjava.framework.poo.WDDino;

/**
 * Le type avancé geoPosition (une position géographique), que WDDino rend pour son nom.
 */
public class WDGeoPosition extends WDDino
{
	@Override
	public String getNomType()
	{
		return "geoPosition";
	}

	@Override
	public String[] getTabProprieteDINO()
	{
		// No advanced properties, so an empty array rather than null.
		return new String[0];
	}
}

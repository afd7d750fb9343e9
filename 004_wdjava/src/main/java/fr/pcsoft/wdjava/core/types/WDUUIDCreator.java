/*
 * Each call hands out a new WDUUID, the variable the WDCreator contract asks for.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.allocation.WDCreator;

/**
 * Créateur des variables UUID.
 */
public class WDUUIDCreator implements WDCreator<WDUUID>
{
	@Override
	public WDUUID allocate()
	{
		return new WDUUID();
	}
}

/*
 * Supplies a new default-constructed WDHeure on each create call, for callers working through
 * WDAllocator.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.allocation.WDAllocator;

final class WDHeureAllocator implements WDAllocator<WDHeure>
{
	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDHeure create()
	{
		return new WDHeure();
	}
}

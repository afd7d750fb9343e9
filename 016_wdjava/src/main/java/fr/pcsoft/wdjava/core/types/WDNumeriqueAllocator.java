/*
 * Supplies a new default-constructed WDNumerique on each create call, for callers working through
 * WDAllocator.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.allocation.WDAllocator;

final class WDNumeriqueAllocator implements WDAllocator<WDNumerique>
{
	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDNumerique create()
	{
		return new WDNumerique();
	}
}

/*
 * Supplies a new default-constructed WDVariant on each create call, for callers working through
 * WDAllocator.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.allocation.WDAllocator;

final class WDVariantAllocator implements WDAllocator<WDVariant>
{
	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDVariant create()
	{
		return new WDVariant();
	}
}

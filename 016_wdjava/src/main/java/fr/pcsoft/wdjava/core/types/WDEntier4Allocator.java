/*
 * Supplies a new default-constructed WDEntier4 on each create call, for callers working through
 * WDAllocator.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.allocation.WDAllocator;

final class WDEntier4Allocator implements WDAllocator<WDEntier4>
{
	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDEntier4 create()
	{
		return new WDEntier4();
	}
}

/*
 * Supplies a new default-constructed WDEntier8 on each create call, for callers working through
 * WDAllocator.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.allocation.WDAllocator;

final class WDEntier8Allocator implements WDAllocator<WDEntier8>
{
	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDEntier8 create()
	{
		return new WDEntier8();
	}
}

/*
 * Supplies a new default-constructed WDEntier2 on each create call, for callers working through
 * WDAllocator.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.allocation.WDAllocator;

final class WDEntier2Allocator implements WDAllocator<WDEntier2>
{
	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDEntier2 create()
	{
		return new WDEntier2();
	}
}

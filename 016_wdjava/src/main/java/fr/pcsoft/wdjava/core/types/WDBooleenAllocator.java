/*
 * Supplies a new default-constructed WDBooleen on each create call, for callers working through
 * WDAllocator.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.allocation.WDAllocator;

final class WDBooleenAllocator implements WDAllocator<WDBooleen>
{
	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDBooleen create()
	{
		return new WDBooleen();
	}

	
}

/*
 * Supplies a new default-constructed WDBuffer on each create call, for callers working through
 * WDAllocator.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.allocation.WDAllocator;

final class WDBufferAllocator implements WDAllocator<WDBuffer>
{
	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDBuffer create()
	{
		return new WDBuffer();
	}
}

/*
 * Supplies a new default-constructed WDReel on each create call, for callers working through
 * WDAllocator.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.allocation.WDAllocator;

final class WDReelAllocator implements WDAllocator<WDReel>
{
	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDReel create()
	{
		return new WDReel();
	}
}

/*
 * Supplies a new default-constructed WDDuree on each create call, for callers working through
 * WDAllocator.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.allocation.WDAllocator;

final class WDDureeAllocator implements WDAllocator<WDDuree>
{
	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDDuree create()
	{
		return new WDDuree();
	}
}

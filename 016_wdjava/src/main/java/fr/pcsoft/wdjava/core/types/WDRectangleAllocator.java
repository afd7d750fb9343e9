/*
 * Supplies a new default-constructed WDRectangle on each create call, for callers working through
 * WDAllocator.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.allocation.WDAllocator;

final class WDRectangleAllocator implements WDAllocator<WDRectangle>
{
	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDRectangle create()
	{
		return new WDRectangle();
	}
}

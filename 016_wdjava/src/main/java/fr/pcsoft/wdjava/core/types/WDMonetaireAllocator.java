/*
 * Supplies a new default-constructed WDMonetaire on each create call, for callers working through
 * WDAllocator.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.allocation.WDAllocator;

final class WDMonetaireAllocator implements WDAllocator<WDMonetaire>
{
	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDMonetaire create()
	{
		return new WDMonetaire();
	}
}

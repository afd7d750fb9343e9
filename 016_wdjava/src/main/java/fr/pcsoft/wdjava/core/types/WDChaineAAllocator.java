/*
 * Supplies a new default-constructed WDChaineA on each create call, for callers working through
 * WDAllocator.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.allocation.WDAllocator;

final class WDChaineAAllocator implements WDAllocator<WDChaineA>
{
	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDChaineA create()
	{
		return new WDChaineA();
	}
}

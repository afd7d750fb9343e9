package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.allocation.Allocator;

/**
 * classe d'allocation des WDMonetaire.
 * <br>
 */
final class MonetaryAllocator implements Allocator<WDMonetaire>
{
	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.core.allocation.Allocator#allocate()
	 */
	@Override
	public WDMonetaire allocate()
	{		
		return new WDMonetaire();
	}
}

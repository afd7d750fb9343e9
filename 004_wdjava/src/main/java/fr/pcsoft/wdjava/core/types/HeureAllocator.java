package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.allocation.Allocator;

/**
 * classe d'allocation des WDHeure.
 * <br>
 */
final class HeureAllocator implements Allocator<WDHeure>
{
	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.core.allocation.Allocator#allocate()
	 */
	@Override
	public WDHeure allocate()
	{		
		return new WDHeure();
	}
}

package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.allocation.Allocator;

/**
 * classe d'allocation des WDNumerique.
 * <br>
 */
final class NumeriqueAllocator implements Allocator<WDNumerique>
{
	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.core.allocation.Allocator#allocate()
	 */
	@Override
	public WDNumerique allocate()
	{		
		return new WDNumerique();
	}
}

package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.allocation.Allocator;

/**
 * classe d'allocation des WDChaineU.
 * <br>
 */
final class ChaineUAllocator implements Allocator<WDChaineU>
{
	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.core.allocation.Allocator#allocate()
	 */
	@Override
	public WDChaineU allocate()
	{		
		return new WDChaineU();
	}
}

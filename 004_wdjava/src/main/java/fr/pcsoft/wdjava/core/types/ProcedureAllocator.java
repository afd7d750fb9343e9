package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.allocation.Allocator;

/**
 * classe d'allocation des WDProcedure.
 * <br>
 */
final class ProcedureAllocator implements Allocator<WDProcedure>
{
	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.core.allocation.Allocator#allocate()
	 */
	@Override
	public WDProcedure allocate()
	{		
		return new WDProcedure();
	}
}

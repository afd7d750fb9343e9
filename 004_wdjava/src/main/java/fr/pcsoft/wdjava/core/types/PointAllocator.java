package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.allocation.Allocator;

/**
 * classe d'allocation des WDPoint.
 * <br>
 */
final class PointAllocator implements Allocator<WDPoint>
{
	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.core.allocation.Allocator#allocate()
	 */
	@Override
	public WDPoint allocate()
	{		
		return new WDPoint();
	}
}

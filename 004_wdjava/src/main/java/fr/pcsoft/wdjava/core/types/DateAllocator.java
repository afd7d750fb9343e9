package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.allocation.Allocator;

/**
 * classe d'allocation des WDDate.
 * <br>
 */
final class DateAllocator implements Allocator<WDDate>
{
	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.core.allocation.Allocator#allocate()
	 */
	@Override
	public WDDate allocate()
	{		
		return new WDDate();
	}
}

package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.allocation.Allocator;

/**
 * classe d'allocation des WDDateHeure.
 * <br>
 */
final class DateHeureAllocator implements Allocator<WDDateHeure>
{
	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.core.allocation.Allocator#allocate()
	 */
	@Override
	public WDDateHeure allocate()
	{		
		return new WDDateHeure();
	}
}

package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.allocation.Allocator;

/**
 * classe d'allocation des WDBooleen.
 * <br>
 */
final class BooleanAllocator implements Allocator<WDBooleen>
{
	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.core.allocation.Allocator#allocate()
	 */
	@Override
	public WDBooleen allocate()
	{		
		return new WDBooleen();
	}
}

package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.allocation.Allocator;

/**
 * classe d'allocation des WDEntier1.
 * <br>
 */
final class Entier1Allocator implements Allocator<WDEntier1>
{
	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.core.allocation.Allocator#allocate()
	 */
	@Override
	public WDEntier1 allocate()
	{		
		return new WDEntier1();
	}
}

package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.allocation.WDCreator;

/**
 * classe d'allocation des WDChaineA.
 * <br>
 */
final class ChaineAAllocator implements WDCreator<WDChaineA>
{
	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.core.allocation.Allocator#allocate()
	 */
	@Override
	public WDChaineA allocate()
	{		
		return new WDChaineA();
	}
}

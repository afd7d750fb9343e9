/*
 * Allocator that builds each new WDCouleurWL with its default constructor.
 */
package fr.pcsoft.wdjava.ui.dessin;

import fr.pcsoft.wdjava.core.allocation.IWDAllocator;

final class WDCouleurWLFactory implements IWDAllocator<WDCouleurWL> {
	
	public WDCouleurWL create() {
		return new WDCouleurWL();
	}

}

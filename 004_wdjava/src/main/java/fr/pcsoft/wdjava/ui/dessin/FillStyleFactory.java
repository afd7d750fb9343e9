/*
 * Allocator that builds each new FillStyle with its reset defaults.
 */
package fr.pcsoft.wdjava.ui.dessin;

import fr.pcsoft.wdjava.core.allocation.IWDAllocator;

final class FillStyleFactory implements IWDAllocator<FillStyle> {
	
	public FillStyle create() {
		return new FillStyle();
	}

}

/*
 * Allocator for WDHTTPAvancement objects: the no-argument create builds a default instance, and
 * create(long) hands the given index to the constructor.
 */
package fr.pcsoft.wdjava.net.http;

import fr.pcsoft.wdjava.core.allocation.Allocator;

final class WDHTTPAvancementAllocator implements Allocator<WDHTTPAvancement> {
	WDHTTPAvancementAllocator(){
		super() ;
	}
	@Override
	public WDHTTPAvancement create() {
		return new WDHTTPAvancement() ;
	}

	@Override
	public WDHTTPAvancement create(final long pIndice) {
		return new WDHTTPAvancement(pIndice) ;
	}
}

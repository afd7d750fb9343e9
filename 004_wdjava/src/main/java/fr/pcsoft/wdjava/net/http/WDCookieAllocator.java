/*
 * Allocator for WDCookie: create() builds a default cookie, while create(long) passes the index
 * through to the WDCookie constructor.
 */
package fr.pcsoft.wdjava.net.http;

import fr.pcsoft.wdjava.core.allocation.Allocator;

final class WDCookieAllocator  implements Allocator<WDCookie> {
	WDCookieAllocator(){
		super() ;
	}
	@Override
	public WDCookie create() {
		return new WDCookie() ;
	}

	@Override
	public WDCookie create(final long pIndice) {
		return new WDCookie(pIndice) ;
	}
}

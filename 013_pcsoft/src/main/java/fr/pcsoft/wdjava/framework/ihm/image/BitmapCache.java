/*
 * Gives KeyedCache its backing store, a BitmapLruCache built with a limit of 10 * 1024 * 1024 =
 * 10,485,760.
 */
package fr.pcsoft.wdjava.framework.ihm.image;

import android.graphics.Bitmap;

import fr.pcsoft.wdjava.framework.encoding.cache.Cache;

final class BitmapCache extends KeyedCache<Bitmap> {

	@Override
	protected Cache<String, Bitmap> createCache() {
		return new BitmapLruCache( this, 10 * 1024 * 1024 );
	}
}

/*
 * Weighs bitmap cache entries by bytes per row times height, so a 100x50 ARGB_8888 bitmap (400
 * bytes per row) counts 20,000, and a null value counts 0.
 */
package fr.pcsoft.wdjava.framework.ihm.image;

import android.graphics.Bitmap;

import fr.pcsoft.wdjava.framework.encoding.cache.LruCache;

class BitmapLruCache extends LruCache<String,Bitmap> {
	final BitmapCache owner;

	BitmapLruCache( BitmapCache owner, int ihmCacheImagesSize ) {
		super( ihmCacheImagesSize );
		this.owner = owner;
	}

	@Override
	protected int sizeOf( String key, Bitmap val ) {
		if( val == null ) {
			return 0;
		}
		return val.getRowBytes() * val.getHeight();
	}
}

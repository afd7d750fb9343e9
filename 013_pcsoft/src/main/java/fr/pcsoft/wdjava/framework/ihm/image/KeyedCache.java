/*
 * Stores values per name, flip and rotation in a string-keyed cache that the subclass creates on
 * the first get or put. Names are lowercased, so lookups ignore case.
 */
package fr.pcsoft.wdjava.framework.ihm.image;

import fr.pcsoft.wdjava.framework.encoding.cache.Cache;

public abstract class KeyedCache<TVALUELRU> {

	private Cache<String, TVALUELRU> cache = null;

	protected abstract Cache<String, TVALUELRU> createCache();

	public TVALUELRU get( String idKey, int nFlip, int nRotation ) {
		idKey = idKey.toLowerCase();

		if( cache == null ) {
			// Premier accès : le cache est créé vide.
			cache = createCache();
			return null;
		}

		String keyFull = buildKey( idKey, nFlip, nRotation );
		TVALUELRU valReturned = cache.get( keyFull );

		return valReturned;
	}

	/**
	 * For example, "Img.png" with 0 and 1 becomes "img.png|0|1". Lowercasing here too keeps the
	 * keys from put and remove identical to those from get.
	 */
	private final String buildKey( String idKey, int nFlip, int nRotation ) {
		String keyFull = new StringBuilder( idKey.length() + 4 ).append(
				idKey.toLowerCase() ).append( '|' ).append( nFlip ).append( '|' )
				.append( nRotation ).toString();
		return keyFull;
	}

	public void remove( String idKey, int nFlip, int nRotation ) {
		if( cache != null ) {
			cache.remove( buildKey( idKey, nFlip, nRotation ) );
		}
	}

	public void put( String idKey, TVALUELRU val, int nFlip, int nRotation ) {
		// Null values are never stored, and they don't trigger creation of the cache.
		if( val == null ) {
			return;
		}
		String keyFull = buildKey( idKey, nFlip, nRotation );

		if( cache == null ) {
			cache = createCache();
		}
		cache.put( keyFull, val );
	}
}

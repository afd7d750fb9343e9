package fr.pcsoft.wdjava.core.cache;

import fr.pcsoft.wdjava.core.debug.DebugAssert;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public class SoftReferenceCache<C, V> implements Cache<C, V> {
	// WARNING: SOFT entries can be cleared by the GC without notice
    private final HashMap<C, SoftReference<V>> cache = new HashMap<C, SoftReference<V>>();

	/*
	 * (non-Javadoc)
	 * @see fr.pcsoft.wdjava.core.cache.Cache#get(java.lang.Object)
	 */
	@Override
    public V get(C k) {
		if (k == null)
			return null;
		
		synchronized (this) {
	    	if (cache.containsKey(k))
	    		return cache.get(k).get();
	    	else
	    		return null;
		}
    }
	    
	/*
	 * (non-Javadoc)
	 * @see fr.pcsoft.wdjava.core.cache.Cache#put(java.lang.Object, java.lang.Object)
	 */
	@Override
	public V put(C k, V v) {
    	// Check attributes
		boolean cond = (k == null || v == null);
		
		// Log
		DebugAssert.assertFalse(cond, assertMessage);
	
		// Avoid treatment on null entries
		if (cond)
			return null;
		
		// Old value found
		V oldV = null;
		
		synchronized (this) {
    		// Search for it back
	    	if (cache.containsKey(k))
	    		oldV = cache.get(k).get();
	    	
	    	// Set it inside the cache
	    	cache.put(k, new SoftReference<V>(v));
		}
		
		// Return old value inside cache
		return oldV;
    }

	/*
	 * (non-Javadoc)
	 * @see fr.pcsoft.wdjava.core.cache.Cache#remove(java.lang.Object)
	 */
	@Override
	public V remove(C k) {
		// Null key is not correct
		if (k == null)
			return null;
		
		// Old value found
		V oldV = null;
		
		synchronized (this) {
	    	// Check if inside cache
	    	if (cache.containsKey(k))
	    		oldV = cache.remove(k).get();
		}		
		// Return old value
		return oldV;
	}

	/*
	 * (non-Javadoc)
	 * @see fr.pcsoft.wdjava.core.cache.Cache#clear()
	 */
	@Override
	public void clear() {
		if (cache != null)
			cache.clear();		
	}

	// ---------------------
	// [MISC PART]
	// ---------------------

	private static final String assertMessage = xorString(mask(""));
	
	private static char[] mask(String str) {
		char charArray[] = str.toCharArray();
		if (charArray.length < 2 && charArray.length > 0)
			charArray[0] ^= 0x17;
		return charArray;
	}
	
	private static String xorString(char[] array) {
		for (int i=0, len=array.length; i < len; i++)
			array[i] = (char) (array[i]^(i%5==0?0x3A:i%5==1?0x4A:i%5==2?0x4F:i%5==3?0x3B:0x17));
		return new String(array).intern();
	}	
}

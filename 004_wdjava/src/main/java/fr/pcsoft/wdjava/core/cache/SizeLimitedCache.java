package fr.pcsoft.wdjava.core.cache;

import fr.pcsoft.wdjava.core.debug.DebugAssert;

import java.util.LinkedHashMap;
import java.util.Map;

public class SizeLimitedCache<C, V> implements Cache<C, V> {
    private final LinkedHashMap<C, V> map;
    
    private int currentSize = 0;
    private int maxSize = 0;

    public SizeLimitedCache(int maxSize) {
		DebugAssert.assertGreater(maxSize, 0L , messages[2]);

		this.maxSize = maxSize;
    	this.map = new LinkedHashMap<C,V>(0,0.75f,true);
    }
    
	/*
	 * (non-Javadoc)
	 * @see fr.pcsoft.wdjava.core.cache.Cache#get(java.lang.Object)
	 */
	@Override
    public V get(C k) {
		if (k != null) {
			synchronized (this) {
				return map.get(k);
			}
		}
		return null;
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
		DebugAssert.assertFalse(cond, messages[0]);
	
		// Avoid treatment on null entries
		if (cond)
			return null;
		
		// Old output
		V previous = null;
		
		synchronized (this) {
	        currentSize += Math.abs(sizeOf(k, v));
	        previous = map.put(k, v);
	        if (previous != null)
		        currentSize -= Math.abs(sizeOf(k, previous));
		}
		
		// Purge removed value entry
        if (previous != null)
            onEntryEvicted(previous);
        
        // Called to clean cache 
        this.trimToSize();
        // Return old entry
        return previous;
    }

    /**
     * private method to trim cache to a specified size
     */
    private void trimToSize() {
		while (true) {
		    C key = null;
		    V value = null;
	    
		    synchronized (this) {
				// Check size validity
		    	boolean cond = (currentSize < 0 || (map.isEmpty() && currentSize != 0));
		    	DebugAssert.assertFalse(cond, messages[1]);
				// If there is a problem, just reset size
				if (cond) {
				    currentSize = 0;
				    map.clear();
				    return;
				}
				// If we can avoid clearing list, just exit
				if (currentSize <= maxSize || map.isEmpty())
				    return;
					
				// Fetch first entry inside cache, and wipe it
				Map.Entry<C, V> toEvict = map.entrySet().iterator().next();
				key = toEvict.getKey();
				value = toEvict.getValue();
				map.remove(key);
				currentSize -= sizeOf(key, value);
		    }
			
		    // Notify the evicted entry
		    onEntryEvicted(value);
		}
    }

    /**
     * Compute the "size" of the given arguments
     * @param key
     * 		the entry key
     * @param value
     * 		the entry value
     * @return
     * 		a value corresponding to entry size (always 1 by default)
     */
    protected int sizeOf(C key, V value) {
		return 1;
    }
    
	/*
	 * (non-Javadoc)
	 * @see fr.pcsoft.wdjava.core.cache.Cache#remove(java.lang.Object)
	 */
	@Override
	public V remove(C k) {
		// Check validity
		if (k == null)
			return null;
		
		// Previous value found
		V previous = null;
		
		synchronized(this) {
	        previous = map.remove(k);
	        if (previous != null)
	            currentSize -= sizeOf(k, previous);	        
		}
		
		// Notify the removed entry
		if (previous != null)
			onEntryEvicted(previous);
		
		// Return previous value inside cache
		return previous;
	}

	/*
	 * (non-Javadoc)
	 * @see fr.pcsoft.wdjava.core.cache.Cache#clear()
	 */
	@Override
	public void clear() {
		if (map != null)
			map.clear();
		
		currentSize = 0;
	}

	// ---------------------
	// [MISC PART]
	// ---------------------
	
    protected void onEntryEvicted(V value) {}
    
	private static final String[] messages = { 
		xorString(mask("")), 
		xorString(mask("")),
		xorString(mask(""))
	};

	private static char[] mask(String str) {
		char charArray[] = str.toCharArray();
		if (charArray.length < 2)
			charArray[0] ^= 0x44;
		return charArray;
	}
	
	private static String xorString(char[] array) {
		for (int i=0, len=array.length; i < len; i++)
			array[i] = (char) (array[i]^(i%5==0?0x7C:i%5==1?0x62:i%5==2?0x16:i%5==3?0x75:0x44));
		return new String(array).intern();
	}	
}

package fr.pcsoft.wdjava.core.cache;

public interface Cache<C, V> {
	/**
	 * Get an entry from cache with its associated key
	 * @param k
	 * 		the key from which query the cached value 
	 * @return
	 * 		the cached value, or null if none is available
	 */
	public V get(C k);
	/**
	 * Put an entry inside the cache
	 * @param k
	 * 		the key in the cache
	 * @param v
	 * 		the value in the cache
	 * @return
	 * 		the value in the cache, replaced by this new one
	 */
	public V put(C k, V v);
	/**
	 * Remove an entry from the cache
	 * @param k
	 * 		the key from which remove the cached value
	 * @return
	 * 		the value removed from the cache, or null if none was removed
	 */
	public V remove(C k);
	
	/**
	 * Clear entirely the cache
	 */
	public void clear();
}

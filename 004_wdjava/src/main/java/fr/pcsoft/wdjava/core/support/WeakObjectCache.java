/*
 * Caches objects produced by loadObject under weak references, in a map created lazily by
 * createCacheMap. getOrLoad first asks findCached, which removes entries whose object was
 * collected or reports isReleased. Only on a miss does it load the object and cache it.
 */
package fr.pcsoft.wdjava.core.support;

import fr.pcsoft.wdjava.core.WDObjet;

import java.lang.ref.WeakReference;
import java.util.Map;

public abstract class WeakObjectCache<K,T extends WDObjet> {

	private Map<K, WeakReference<T>> cacheMap=null;
	
	public final void clear() {
		if(cacheMap!=null) cacheMap.clear();
	}
	
	private T findCached(K key) {
		if(cacheMap!=null) {
			WeakReference<T> objectRef=cacheMap.get(key);
			if(objectRef!=null) {
				T cachedModel=objectRef.get();
				if(cachedModel==null) {
					// Weak reference, GC collected it out
					// Removing weak reference from the map
					cacheMap.remove(key);
				} else {
					// GC has not collected it
					if(cachedModel.isReleased())
						// Released object is stale
						cacheMap.remove(key);
					else
						return cachedModel;
				}
			}
		}
		return null;
	}
	
	public T getOrLoad(K key) {
		T loadedModel=findCached(key);
		if(loadedModel!=null) return loadedModel;
		loadedModel=loadObject(key);
		if(loadedModel!=null) {
			if(!loadedModel.isReleased()) {
				// The map is created only when a first unreleased object is cached; null or
				// released results are returned but never stored.
				if(cacheMap==null)
					cacheMap=createCacheMap();
				cacheMap.put(key, new WeakReference<T>(loadedModel));
			}
		}
		return loadedModel;
	}
	
	protected abstract Map<K, WeakReference<T>> createCacheMap();
	protected abstract T loadObject(K name);
}

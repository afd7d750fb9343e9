/*
 * Keyed cache contract, implemented below by an LRU map and by a soft-reference map.
 */
package fr.pcsoft.wdjava.core.cache;

public interface Cache<C,V >
{

    V get(C key);

    V put(C key, V value);

    V remove(C key);

    void clear();



}

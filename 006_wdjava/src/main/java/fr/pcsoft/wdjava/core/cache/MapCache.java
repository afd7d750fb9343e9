/*
 * Unbounded cache that holds each value through a SoftReference, so the garbage collector may
 * reclaim values under memory pressure while their keys stay in the HashMap. A reclaimed value
 * reads as null, exactly like a missing key, and its entry is dropped only by remove or clear.
 * Every access to the map is synchronized on the instance.
 */
package fr.pcsoft.wdjava.core.cache;

import fr.pcsoft.wdjava.core.debug.DebugLog;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public class MapCache<C,V> implements Cache<C,V>
{
    private final HashMap<C,SoftReference<V>> referenceMap;
    private static final String warning = decode(toChars(""));

    public MapCache() 
    {
        super();
        referenceMap = new HashMap<C,SoftReference<V>>();
    }

    @Override
    public V get(C key)
    {
        if (key == null)
        {
            return null;
        }
        V	wdClass	= null;
        synchronized (this)
        {
            if (referenceMap.containsKey(key))
            {
                // The reference may already be cleared, in which case null is returned even though
                // the key is still present.
                wdClass = referenceMap.get(key).get();
            }
        }
        return wdClass;
    }

    @Override
    public V put(C key, V value)
    {
        if (key == null || value == null)
        {
            DebugLog.assertTrue(false, warning);
            return null;
        }
        V previousValue	= null;
        synchronized (this)
        {
            if (referenceMap.containsKey(key))
            {
                // The previous value is read before the replacement; it is null when the key was
                // absent or its value was reclaimed.
                previousValue = referenceMap.get(key).get();
            }
            // A fresh SoftReference is stored on every put and the old reference is simply
            // discarded.
            referenceMap.put(key, new SoftReference<V>(value));
        }
        return previousValue;
    }

    @Override
    public V remove(C key)
    {
        if (key == null)
        {
            return null;
        }
        V value	= null;
        synchronized (this)
        {
            if (referenceMap.containsKey(key))
            {
                // The entry is removed even if its value was reclaimed; the caller then receives
                // null.
                value = referenceMap.remove(key).get();
            }
        }
        return value;
    }

    @Override
    public void clear()
    {
        if (referenceMap != null)
        {
            referenceMap.clear();
        }
    }

    // Decoding of the obfuscated string constants
    private static char[] toChars(String s)
    {
        char[] chars = s.toCharArray();
        if (chars.length < 2 && chars.length > 0)
        {
            chars[0] ^= 0x7b;
        }
        return chars;
    }

    private static String decode(char[] chars)
    {
        for (int i = 0; i < chars.length; i++)
        {
            int key;
            switch (i % 5)
            {
                case 0:
                    key = 81;
                    break;
                case 1:
                    key = 9;
                    break;
                case 2:
                    key = 127;
                    break;
                case 3:
                    key = 94;
                    break;
                default:
                    key = 123;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}

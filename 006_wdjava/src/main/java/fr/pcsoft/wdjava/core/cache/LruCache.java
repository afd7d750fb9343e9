/*
 * Keeps values in an access-ordered LinkedHashMap and evicts the least recently used entries once
 * their total weight exceeds maxSize. Every map access and every size update happens inside
 * synchronized(this), while the onEvict hook runs outside the lock for replaced, removed and
 * trimmed values. put adds the new entry, subtracts the weight of any value it replaced, then
 * calls trim, which drops entries from the head of the map until the total fits. sizeOf returns 1
 * unless overridden, so size counts entries by default.
 */
package fr.pcsoft.wdjava.core.cache;

import fr.pcsoft.wdjava.core.debug.DebugLog;

import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache<C,V> implements Cache<C,V>
{
    private final LinkedHashMap<C,V>	map;

    /**
     * Running total of sizeOf over the entries held; trim compares it against maxSize.
     */
    private int	size		= 0;
    private int	maxSize	= 0;

    private static final String[] messages = new String[]{
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars(""))
    };

    public LruCache(final int maxSize)
    {
        super();
        // A non-positive bound only fails the debug assertion; the value is still stored.
        DebugLog.assertTrue(maxSize > 0, messages[1]);
        this.maxSize = maxSize;

        // access order: the first entry is the least recently used one
        this.map = new LinkedHashMap<C,V >(0, 0.75f, true);
    }

    public V get(C key)
    {
        if (key == null)
        {
            return null;
        }
        V mapValue;
        // Reads are synchronized too, because an access-ordered LinkedHashMap moves the entry it
        // returns to the tail, which is a structural change.
        synchronized (this)
        {
            mapValue = map.get(key);
        }
        return mapValue;
    }

    public V put(C key, V value)
    {
        if (key == null || value == null)
        {
            DebugLog.assertTrue(false, messages[0]);
            return null;
        }

        V previous;
        synchronized (this)
        {
            // The new weight is added before the put and the replaced value's weight comes off
            // again, so replacing a key changes size only by the difference between the two
            // weights.
            size += Math.abs(sizeOf(key, value));
            previous = map.put(key, value);
            if (previous != null)
            {
                size -= Math.abs(sizeOf(key, previous));
            }
        }

        if (previous != null)
        {
            // A replaced value is reported through onEvict like a trimmed one, after the lock has
            // been released.
            onEvict(previous);
        }

        trim();

        return previous;
    }

    /**
     * Hook that receives each value leaving the cache; it does nothing by default and is never
     * called while holding the lock.
     */
    protected void onEvict(V value)
    {
    }

    private void trim() 
    {
        while (true) 
        {
            C key;
            V value;
            synchronized (this) 
            {
                // A negative total, or a nonzero total with no entries left, means the size
                // accounting has drifted; the cache is emptied and the counter reset to zero.
                if (size < 0 || map.isEmpty() && size != 0) 
                {
                    DebugLog.assertTrue(false, messages[2]);
                    size = 0;
                    this.map.clear();
                    return;
                }

                if (size <= maxSize || map.isEmpty()) 
                {
                    return;
                }
                // The iterator's first entry is the least recently accessed one. With maxSize 2:
                // put a, put b, get a, put c gives size 3, so b is evicted and size drops back to
                // 2.
                Map.Entry<C,V> toEvict = map.entrySet().iterator().next();
                key = toEvict.getKey();
                value = toEvict.getValue();
                map.remove(key);
                size -= sizeOf(key, value);
            }
            // Called outside the lock so a slow hook does not block other threads using the cache.
            onEvict(value);
        }
    }

    /**
     * Weight of one entry; a subclass can override it to bound the cache by something other than
     * the entry count.
     */
    protected int sizeOf(C key, V value) 
    {
        return 1;
    }


    public V remove(C key)
    {
        if (key == null)
        {
            return null;
        }

        V previous	= null;
        synchronized (this)
        {
            previous = map.remove(key);
            if (previous != null)
            {
                size -= sizeOf(key, previous);
            }
        }

        if (previous != null)
        {
            onEvict(previous);
        }

        return previous;
    }

    @Override
    public void clear()
    {
        if (map != null)
        {
            this.map.clear();
        }
        this.size = 0;
    }

    // Decoding of the obfuscated string constants
    private static char[] toChars(String s)
    {
        char[] chars = s.toCharArray();
        if (chars.length < 2 && chars.length > 0)
        {
            chars[0] ^= 0x2f;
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
                    key = 103;
                    break;
                case 1:
                    key = 17;
                    break;
                case 2:
                    key = 97;
                    break;
                case 3:
                    key = 54;
                    break;
                default:
                    key = 47;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}

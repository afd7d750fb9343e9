/*
 * Keeps entries in an access-ordered LinkedHashMap and evicts the least recently used ones once
 * their summed size exceeds maxSize. put adds the new entry's size, replaces any old value, then
 * calls evictIfNeeded, which removes entries from the head of the map until the total fits. Values
 * that leave the map through replacement, removal or eviction are passed to onEntryEvicted, which
 * subclasses can override along with sizeOf. Map access and the size counter are guarded by the
 * instance lock, while the hook runs after the lock is released.
 */
package fr.pcsoft.wdjava.core.cache;

import fr.pcsoft.wdjava.core.debug.DebugLog;

import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache<C, V> implements Cache<C, V> {
	private final LinkedHashMap<C, V> linkedHashMap;
	private int currentSize = 0;
	private int maxSize = 0;
	
	private final static String[] logMessages = {
			decodeKey(encodeKey("")),
			decodeKey(encodeKey("")),
			decodeKey(encodeKey(""))
	};

	public LruCache(int maxSize) {
		DebugLog.logWithTime(maxSize > 0, logMessages[2]);

		this.maxSize = maxSize;
		// The third argument true orders iteration from least to most recently accessed, so the
		// first entry is always the eviction candidate; get2 also counts as an access and moves
		// its entry to the tail.
		linkedHashMap = new LinkedHashMap<C, V>(0, 0.75f, true);
	}

	@Override
	public V get2(C key) {
		if(key == null){
			return null;
		}
		
		synchronized (this) {
			return linkedHashMap.get(key);
		}
	}

	@Override
	public V put(C key, V value){
		V previous = null;
		if (key == null || value == null) {
			DebugLog.logLine(logMessages[1]);
			return previous;
		}

		synchronized (this) {
			// The new entry's size is added before the put and the replaced value's size is
			// subtracted after it, so with the default size of 1 replacing a key leaves
			// currentSize unchanged (+1 then -1).
			currentSize += Math.abs(sizeOf(key, value));
			previous = linkedHashMap.put(key, value);

			if (previous != null) {
				currentSize -= Math.abs(sizeOf(key, previous));
			}
		}

		if (previous != null) {
			onEntryEvicted(previous);
		}

		evictIfNeeded();

		return previous;
	}

	protected void onEntryEvicted(V removedValue){

	}

	/**
	 * Removes one entry per pass: under the lock it checks the total, takes the head entry and
	 * subtracts its size, then calls the hook outside the lock. Example: with maxSize 2 and three
	 * unit entries, currentSize is 3, the least recently used entry is removed, and the loop stops
	 * at 2.
	 */
	private void evictIfNeeded() {
		while (true) {
			V sup;
			C key = null;
			
			synchronized (this) {
				
				if (currentSize < 0 || (linkedHashMap.isEmpty() && currentSize != 0)) {
					// error or inconsistency
					DebugLog.logLine(logMessages[0]);
					// This recovery drops every entry and zeroes the counter without calling
					// onEntryEvicted for any of them.
					currentSize = 0;
					linkedHashMap.clear();
					return;
				}

				if (currentSize <= maxSize || linkedHashMap.isEmpty()) {
					break;
				}

				Map.Entry<C, V> toEvict = linkedHashMap.entrySet().iterator().next();
				key = toEvict.getKey();
				sup = toEvict.getValue();
				linkedHashMap.remove(key);
				currentSize -= sizeOf(key, sup);
			}
			onEntryEvicted(sup);
		}
	}

	/**
	 * Override to weight entries; the result must stay the same for a given key and value, because
	 * it is added on put and subtracted on removal.
	 */
	protected int sizeOf(C key, V value) {
		return 1;
	}

	@Override
	public V remove(C key) {
		if (key == null) {
			return null;
		}
		V previous = null;
		synchronized (this) {
			previous = linkedHashMap.remove(key);

			if (previous != null) {
				currentSize -= sizeOf(key, previous);
			}
		}

		if (previous != null) {
			onEntryEvicted(previous);
		}

		return previous;
	}

	@Override
	public void clear() {
		if(linkedHashMap!=null) {
			linkedHashMap.clear();
		}
		currentSize = 0;
	}

	private static char[] encodeKey(String key16Car) {
		char[] anCtCarKey = key16Car.toCharArray();

		int i = 0;

		if (anCtCarKey.length < 2) {
			anCtCarKey[i] = (char) (anCtCarKey[i] ^ 0x70);
		}
		return anCtCarKey;
	}

	// Déchiffre la chaîne par un XOR cyclique sur 5 clés
	private static String decodeKey(char[] anCtCarKey) {
		int nCrypt = 0;

		int l = anCtCarKey.length;
		for (int i = 0; i < l; i++, nCrypt = i % 5) {
			switch (nCrypt) {
			case 0:
				anCtCarKey[i] = (char) (anCtCarKey[i] ^ 0x10);

				break;
			case 1:
				anCtCarKey[i] = (char) (anCtCarKey[i] ^ 0x6e);

				break;
			case 2:
				anCtCarKey[i] = (char) (anCtCarKey[i] ^ 0x78);

				break;
			case 3:
				anCtCarKey[i] = (char) (anCtCarKey[i] ^ 0x75);

				break;
			default:
				anCtCarKey[i] = (char) (anCtCarKey[i] ^ 0x70);

			}
		}

		return new String(anCtCarKey).intern();
	}
}

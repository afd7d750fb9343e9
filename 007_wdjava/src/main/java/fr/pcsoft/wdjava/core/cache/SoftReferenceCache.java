/*
 * Maps each key to a SoftReference to its value, so the garbage collector may reclaim values while
 * the key stays in the map. Every map operation runs under the instance lock. A key whose value
 * was reclaimed still counts as present: get2, put and remove then see a null referent and return
 * null, just as for an absent key. There is no size limit and no eviction hook.
 */
package fr.pcsoft.wdjava.core.cache;

import fr.pcsoft.wdjava.core.debug.DebugLog;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public class SoftReferenceCache<C, V> implements Cache<C, V> {
	private final HashMap<C, SoftReference<V>> references = new HashMap<C, SoftReference<V>>();
	
	private final static String warning = decodeKey(encodeKey(""));

	@Override
	public V get2(C key) {
		if(key == null){
			return null;
		}
		
		synchronized (this) {
			// containsKey is checked first because references.get returns null for an absent key,
			// and calling get() on it would fail.
			if(references.containsKey(key)) {
				return references.get(key).get();
			}
			return null;
		}
	}

	@Override
	public V put(C key, V newValue){
		V previousValue = null;
		// Null keys or values are not stored; the call logs a warning and returns null.
		if (key == null || newValue == null) {
			DebugLog.logLine(warning);
			return previousValue;
		}
		synchronized (this) {

			if (references.containsKey(key)) {
				previousValue = references.get(key).get();
			}

			references.put(key, new SoftReference<V>(newValue));
		}
		return previousValue;
	}

	@Override
	public V remove(C key) {
		if (key == null) {
			return null;
		}
		V toRevome = null;
		synchronized (this) {
			if(references.containsKey(key)) {
				toRevome = references.remove(key).get();
			}
		}
		return toRevome;
	}

	@Override
	public void clear() {
		if(references!=null) {
			references.clear();
		}
	}

	private static char[] encodeKey(String key16Car) {
		char[] anCtCarKey = key16Car.toCharArray();

		int i = 0;

		if (anCtCarKey.length < 2) {
			anCtCarKey[i] = (char) (anCtCarKey[i] ^ 0x5f);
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
				anCtCarKey[i] = (char) (anCtCarKey[i] ^ 0x1a);

				break;
			case 1:
				anCtCarKey[i] = (char) (anCtCarKey[i] ^ 0x50);

				break;
			case 2:
				anCtCarKey[i] = (char) (anCtCarKey[i] ^ 0x31);

				break;
			case 3:
				anCtCarKey[i] = (char) (anCtCarKey[i] ^ 0x2a);

				break;
			default:
				anCtCarKey[i] = (char) (anCtCarKey[i] ^ 0x5f);

			}
		}

		return new String(anCtCarKey).intern();
	}

}

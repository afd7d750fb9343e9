package fr.pcsoft.wdjava.framework.automation.cache;

import fr.pcsoft.wdjava.framework.debug.DebugLog;
import java.lang.ref.SoftReference;
import java.util.HashMap;

/**
 * Cache basé sur des références souples (SoftReference)
 * @param <C> Type des clés
 * @param <V> Type des valeurs
 */
public class SoftCache<C, V> implements Cache<C, V> {
	/**
	 * Map contenant les références aux objets en cache.
	 */
	private final HashMap<C, SoftReference<V>> map = new HashMap<C, SoftReference<V>>();

	/**
	 * Message signalé pour une clé ou une valeur nulle
	 */
	private static final String name = unmask(toChars(""));

	@Override
	public V get2(C key) {
		if (key == null) {
			return null;
		}
		synchronized (this) {
			return map.containsKey(key) ? map.get(key).get() : null;
		}
	}

	@Override
	public V put(C key, V value) {
		if( key == null || value == null ) {
			DebugLog.logMessage(name);
			return null;
		}

		V previous  = null;
		synchronized (this) {
			if (map.containsKey(key)) {
				previous = map.get(key).get();
			}
			map.put(key,new SoftReference<V>(value));
		}
		return previous;
	}

	@Override
	public V remove(C key) {
		if (key == null) {
			return null;
		}
		V result =null;
		synchronized (this) {
			if (map.containsKey(key)) {
				result=map.remove(key).get();
			}
		}
		return result;
	}

	/**
	 * Convertit une chaîne masquée en tableau de caractères
	 */
	private static char[] toChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length == 1) {
			chars[0] ^= 0x73;
		}
		return chars;
	}

	/**
	 * Démasque un tableau de caractères par un XOR cyclique
	 */
	private static String unmask(char[] chars) {
		for (int i = 0; i < chars.length; i++) {
			int mask;
			switch (i % 5) {
				case 0:
					mask = 11;
					break;
				case 1:
					mask = 3;
					break;
				case 2:
					mask = 12;
					break;
				case 3:
					mask = 17;
					break;
				default:
					mask = 115;
					break;
			}
			chars[i] = (char) (chars[i] ^ mask);
		}
		return new String(chars).intern();
	}
}

package fr.pcsoft.wdjava.framework.automation.cache;

import fr.pcsoft.wdjava.framework.debug.DebugLog;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Implémentation d'un cache de type LRU (Least Recently Used). <br>
 * 
 * @param <C> Type de la clé
 * @param <V> Type de la valeur
 */
public class LruCache<C,V> implements Cache<C,V> {
	/**
	 * Map contenant les données du cache LRU
	 */
	private final LinkedHashMap<C, V> map;

	/**
	 * Taille courante du cache
	 */
	private int currentSize = 0;
	/**
	 * Capacité du cache
	 */
	private int capacity = 0;

	private static final String[] messages = new String[] {
			unmask(toChars("")),
			unmask(toChars("")),
			unmask(toChars(""))
	};

	/**
	 * Construit un cache LRU avec une capacité donnée
	 * @param maxSize Taille maximale du cache LRU
	 */
	public LruCache(final int maxSize) {
		DebugLog.log(maxSize>0,messages[2]);
		capacity = maxSize;
		map = new LinkedHashMap<C, V>(0, 0.75f, true);
	}

	@Override
	public V get2(final C key) {
		if (key == null) {
			return null;
		}
		V mapValue;
		synchronized (this) {
			mapValue = map.get(key);
		}
		return mapValue;
	}

	@Override
	public V put(final C key, final V value) {
		if( key == null || value == null ) {
			DebugLog.logMessage(messages[1]);
			return null;
		}
		V previous = null;
		synchronized (this) {
			currentSize += Math.abs(sizeOf(key, value));
			previous = map.put(key, value);
			if (previous != null) {
				currentSize -= Math.abs(sizeOf(key, previous));
			}
		}

		if (previous != null) {
			onEvict(previous);
		}

		trimToCapacity();
		return previous;
	}

	/**
	 * Méthode appelée quand un élément est passivé
	 * @param oldValue Ancienne valeur associée
	 */
	protected void onEvict(V oldValue) {
	}

	/**
	 * Supprime les éléments en excès s'il y en a.
	 */
	private void trimToCapacity() {
		while (true) {
			C key;
			V value;
			synchronized (this) {
				if ((currentSize < 0) || (map.isEmpty() && currentSize != 0)) {
					DebugLog.logMessage(messages[0]);
					currentSize = 0;
					map.clear();
					break;
				}

				// S'il n'y a pas besoin de trimer, on sort
				if (currentSize <= capacity || map.isEmpty()) {
					break;
				}

				Map.Entry<C, V> toEvict = map.entrySet().iterator().next();
				key = toEvict.getKey();
				value = toEvict.getValue();
				map.remove(key);
				currentSize -= sizeOf(key, value);
			}
			onEvict(value);
		}
	}

	/**
	 * Détermine la contribution de la paire clé-valeur au volume du cache. Pour simplifier, par défaut chaque paire clé-valeur compte pour "1". <br>
	 * Cela peut-être redéfinie dans une classe fille pour une définition plus précise.
	 * 
	 * @param key Clé associée
	 * @param value Valeur à tester
	 * @return Contribution
	 */
	protected int sizeOf(C key, V value) {
		return 1;
	}

	/**
	 * Supprime une valeur du cache
	 * @param key Clé associée à supprimer
	 * @return Valeur associée
	 */
	public V remove(final C key) {
		if (key == null) {
			return null;
		}

		V removed = null;
		synchronized (this) {
			removed = map.remove(key);
			if (removed != null) {
				currentSize -= sizeOf(key, removed);
			}
		}

		if (removed != null) {
			onEvict(removed);
		}
		return removed;
	}

	/**
	 * Convertit une chaîne masquée en tableau de caractères
	 */
	private static char[] toChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length == 1) {
			chars[0] ^= 0x31;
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
					mask = 12;
					break;
				case 1:
					mask = 74;
					break;
				case 2:
					mask = 98;
					break;
				case 3:
					mask = 97;
					break;
				default:
					mask = 49;
					break;
			}
			chars[i] = (char) (chars[i] ^ mask);
		}
		return new String(chars).intern();
	}

}

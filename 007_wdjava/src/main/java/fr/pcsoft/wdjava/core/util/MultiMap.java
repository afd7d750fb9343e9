package fr.pcsoft.wdjava.core.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MultiMap<K, V>
   implements Iterable<Map.Entry<K, List<V>>>
{
	private final Map<K, List<V>>	map;

	public MultiMap() {
		map = new LinkedHashMap<K, List<V>>();
	}

	public MultiMap(int initialCapacity) {
		map = new LinkedHashMap<K, List<V>>(initialCapacity);
	}

	public void put(K key, V value) {
		getOrCreate(key, true).add(value);
	}

	public void putAll(K key, Collection<V> values) {
		getOrCreate(key, true).addAll(values);
	}

	public List<V> get(K key) {
		return getOrCreate(key, false);
	}

	private List<V> getOrCreate(K key, boolean create) {
		List<V> vs = map.get(key);
		if (vs == null && create) {
			vs = new ArrayList<V>();
			map.put(key, vs);
		}
		return vs;
	}

	/**
	 * @param key
	 * @return Première valeur associée à la clé donnée
	 */
	public V getFirst(K key) {
		final List<V> vs = get(key);
		return (vs == null || vs.isEmpty() ? null : vs.get(0));
	}

	/**
	 * @param key
	 * @return true si cette clé est présente dans la table
	 */
	public boolean containsKey(K key) {
		return map.containsKey(key);
	}

	/**
	 * @param key
	 * @param value
	 * @return true si parmi toutes les valeurs associées à cette {@code key}, une était {@code value}
	 */
	public boolean remove(K key, V value) {
		List<V> vs = map.get(key);
		if (vs != null) {
			final boolean removed = vs.remove(value);
			if (removed && vs.isEmpty()) {
				map.remove(key);
			}
			return removed;
		}
		return false;
	}

	/**
	 * @param key
	 * @return {@code List<V>} des valeurs associées à cette clé avant suppression
	 */
	public List<V> removeAll(K key) {
		return map.remove(key);
	}

	/**
	 * Supprime les éventuelles valeurs précédentes de la table pour cette {@code key} si c'était le cas
	 * puis place {@code value} en tant que valeur associée à cette clé.
	 *
	 * @param key
	 * @param value
	 * @return {@code List<V>} des valeurs associées à cette clé avant suppression
	 */
	public List<V> replace(K key, V value) {
		List<V> prevValues = removeAll(key);
		if (value != null) {
			put(key, value);
		}
		return prevValues;
	}

	/**
	 * Supprime les éventuelles valeurs précédentes de la table pour cette {@code key} si c'était le cas
	 * puis place {@code values} en tant que valeurs associées à cette clé.
	 *
	 * @param key
	 * @param values
	 * @return {@code List<V>} des valeurs associées à cette clé avant suppression
	 */
	public List<V> replaceAll(K key, Collection<V> values) {
		List<V> prevValues = removeAll(key);
		if (values != null && !values.isEmpty()) {
			putAll(key, values);
		}
		return prevValues;
	}

	/**
	 * @return {@code Set<K>} des clés encore présentes dans cette table
	 */
	public Set<K> keySet() {
		return map.keySet();
	}

	/**
	 * @return Toutes les valeurs de la table sans distinction de clé.
	 * Copie indépendante des listes contenues dans la {@code MultiMap}
	 */
	public List<V> values() {
		final List<V> vs = new ArrayList<V>();
		for (List<V> keyValues : map.values()) {
			vs.addAll(keyValues);
		}
		return vs;
	}

	public void clear() {
		map.clear();
	}

	public boolean isEmpty() {
		return size() == 0;
	}

	public int size() {
		int s = 0;
		for (List<V> vs : map.values()) {
			s += vs.size();
		}
		return s;
	}

	/* (non-Javadoc)
	 * @see java.lang.Iterable#iterator()
	 */
	@Override
	public Iterator<Map.Entry<K, List<V>>> iterator() {
		return map.entrySet().iterator();
	}

	@Override
	public String toString() {
		return map.toString();
	}

	@Override
	public int hashCode() {
		return map.hashCode();
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		final MultiMap<?, ?> other = (MultiMap<?, ?>)obj;
		if (!map.equals(other.map)) {
			return false;
		}
		return true;
	}
}

package fr.pcsoft.wdjava.core.datetime;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 * Map libre d'utilisation contenant plusieurs valeurs pour une clé donnée  
 *
 * @param <K>
 * @param <V>
 */
public class MultiValueMap<K,V> implements Iterable<Entry<K, List<V>>> {
	
	private final Map<K,List<V>> map;
	
	public MultiValueMap() {
		map = new LinkedHashMap<K, List<V>>();
	}
	
	public MultiValueMap(int initialCapacity) {
		map = new LinkedHashMap<K, List<V>>(initialCapacity);
	}

	/**
	 * Ajoute une valeur associée à une clé donnée
	 * 
	 * @param key
	 * @param value
	 */
	public void add2(K key, V value) {
		getOrCreate(key, true).add(value);
	}
	
	/**
	 * Ajoute une collection de valeurs associée à une clé donnée
	 * 
	 * @param key
	 * @param values
	 */
	public void addAll2(K key, Collection<V> values) {
		getOrCreate(key, true).addAll(values);
	}

	/**
	 * Retourne la liste des valeurs associées à une clé donnée
	 * 
	 * @param key
	 * @return
	 */
	public List<V> get(K key) {
		return getOrCreate(key,false);
	}
	
	/**
	 * Accesseur générique de la liste des valeurs pour une clé
	 * 
	 * @param key
	 * @param createIfNotExists
	 * @return
	 */
	private List<V> getOrCreate(K key, boolean createIfNotExists) {
		List<V> l = map.get(key);
		if(l==null && createIfNotExists) {
			l = new ArrayList<V>();
			map.put(key, l);
		}
		return l;
	}
	
	/**
	 * Retourne la première valeur associée à la clé donnée
	 * 
	 * @param key
	 * @return
	 */
	public V getFirst(K key) {
		List<V> l = get(key);
		if(l!=null && !l.isEmpty()) {
			return l.get(0);
		}
		return null;
	}
	
	/**
	 * Test si une clé donnée contient une ou plusieurs valeurs
	 * 
	 * @param key
	 * @return
	 */
	public boolean containsKey(K key) {
		return map.containsKey(key);
	}

	/**
	 * Supprime une valeur precise pour une clé donnée
	 * 
	 * @param key
	 * @param value
	 * @return
	 */
	public boolean removeValue(K key,V value) {
		List<V> value2 = map.get(key);
		if(value2!=null) {
			boolean b = value2.remove(value);
			if(b) {
				if(value2.isEmpty()) {
					map.remove(key);
				}
			}
			return b;
		} else {
			return false; // aucun match
		}
	}

	/**
	 * Supprime les valeurs de la clé donnée
	 * 
	 * @param key
	 * @return
	 */
	public List<V> removeKey(K key) {
		return map.remove(key);
	}
	
	/**
	 * Remplace la liste des valeurs associées à une clé donnée par la valeur spécifiée
	 * 
	 * @param key
	 * @param value
	 * @return
	 */
	public List<V> replaceValue(K key, V value) {
		List<V> l = removeKey(key);
		if(value!=null) {
			add2(key, value);
		}
		return l;
	}

	/**
	 * Remplace la liste des valeurs associées à une clé donnée par la collection spécifiée
	 * 
	 * @param key
	 * @param v
	 * @return
	 */
	public List<V> replaceAll(K key,Collection<V> v) {
		List<V> l = removeKey(key);
		if(v!=null && !v.isEmpty()) {
			addAll2(key, v);				
		}
		return l;
	}
	
	/**
	 * Retourne la liste de l'ensemble des clés enregistrées
	 * 
	 * @return
	 */
	public Set<K> keySet() {
		return map.keySet();
	}
	
	/**
	 * Retourne une liste de tous les éléments enregistrés dans la map
	 * @return la liste des éléments ou une liste vide
	 */
	public List<V> allValues() {
		List<V> l = new ArrayList<V>();
		for(List<V> v:map.values()) {
			l.addAll(v);
		}
		return l;
	}
	
	/**
	 * Efface l'intégralité des données enregistrées dans la map
	 */
	public void clear() {
		map.clear();
	}
	
	/**
	 * Spécifie si la map contient des clëfs(valeurs) enregistrées
	 * 
	 * @return
	 */
	public boolean isEmpty() {
		return size()==0;
	}
	
	/**
	 * Retourne le nombre de valeurs enregistrées dans la map
	 * 
	 * @return
	 */
	public int size() {
		int size = 0;
		for(List<V> v:map.values()) {
			size+=v.size();
		}
		return size;
	}
	
	@Override
	public Iterator<Entry<K, List<V>>> iterator() {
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
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		final MultiValueMap other = (MultiValueMap) obj;
		return map.equals(other.map);
	}
	
	
}

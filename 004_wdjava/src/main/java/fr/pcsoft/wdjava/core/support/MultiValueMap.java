/*
 * Maps each key to an ArrayList of values held in a LinkedHashMap, so keys iterate in order of
 * first insertion. Mutators go through getList, which creates a key's list on first add. remove
 * drops a key once its list empties, while replace and replaceAll clear a key before refilling it.
 * Lists are returned live, so edits through getValues or the iterator change the map.
 */
package fr.pcsoft.wdjava.core.support;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 *
 * Classe MAP qui permet d'avoir des clefs simples éventuellement associées à plusieurs valeurs. Tel est la
 * particularité de cette classe au contraire de ses classes "Mère". <br>
 * Cette classe reprend la base des comportement de des map (classe {@link LinkedHashMap}).
 *
 * @param <K> le type de la clef.
 * @param <V> le type des valeurs rattachées.
 */
public class MultiValueMap<K, V> implements Iterable<java.util.Map.Entry<K, java.util.List<V>>>
{
  private final Map<K, List<V>> map;

  public MultiValueMap()
  {
    map = new LinkedHashMap<K, List<V>>();
  }

  public MultiValueMap(int initialCapacity)
  {
    map = new LinkedHashMap<K, List<V>>(initialCapacity);
  }
  
  public void add(K key, V value)
  {
    getList(key, true).add(value);
  }
  
  public void addAll(K key, Collection<V> value)
  {
    getList(key, true).addAll(value);
  }
  
  public List<V> getValues(K key)
  {
    return getList(key, false);
  }
  
  private List<V> getList(final K key, boolean create)
  {
    List<V> values = map.get(key);
    // Only create inserts an empty list; with create false an absent key returns null and nothing
    // is added.
    if(values == null && create)
      map.put(key, values = new ArrayList<V>());
    return values;
  }
  
  public V getFirst(K key)
  {
    List<V> values = getValues(key);
    return (values==null||values.isEmpty())?null:values.get(0);
  }
  
  public boolean containsKey(K key)
  {
    return map.containsKey(key);
  }
  
  public boolean remove(K key, V value)
  {
    List<V> values = map.get(key);
    boolean success = false;
    // The key is removed only when this call actually removed a value and that left its list
    // empty.
    if(values != null && (success = values.remove(value)))
    {
      if(values.isEmpty())
      map.remove(key);
    }
    return success;
  }
  
  public List<V> removeAll(K key)
  {
    return map.remove(key);
  }
  
  public List<V> replace(K key, V value)
  {
    List<V> oldValue = removeAll(key);
    
    // A null value leaves the key absent once the old list is removed; the old list, or null, is
    // returned.
    if(value != null)
      add(key, value);
    
    return oldValue;
  }
  
  public List<V> replaceAll(K key, Collection<V> value)
  {
    List<V> oldValue = removeAll(key);
    
    if(value != null && !value.isEmpty())
      addAll(key, value);
    
    return oldValue;
  }
  
  public Set<K> keys()
  {
    return map.keySet();
  }
  
  public List<V> allValues()
  {
    List<V> list = new ArrayList<V>();
    
    for(List<V> mapValues : map.values())
    {
      list.addAll(mapValues);
    }
    
    return list;
  }
  
  public void clear()
  {
    map.clear();
  }
  
  public boolean isEmpty()
  {
    return size() == 0;
  }
  
  public int size()
  {
    int size = 0;
    // Counts values, not keys: a→[1,2] and b→[3] give 3. A key given an empty list by addAll still
    // shows in keys() but adds 0, so isEmpty can be true while keys() is not.
    for(List<V> value : map.values())
    {
      size += value.size();
    }
    return size;
  }
  
  public Iterator<Map.Entry<K, List<V>>> iterator()
  {
    return map.entrySet().iterator();
  }
  
  @Override
  public String toString()
  {
    return map.toString();
  }
  
  public int hashCode()
  {
    return map.hashCode();
  }
  
  public boolean equals(Object obj)
  {
    if(this == obj)
      return true;
    if(obj == null)
      return false;
    if(getClass() != obj.getClass())
      return false;
    @SuppressWarnings("unchecked")
    final MultiValueMap<K, V> other = (MultiValueMap<K, V>)obj;
    return map.equals(other.map);
  }

}

/*
 * Holds key/value entries in an ordered list plus a key-to-entry map, both created by
 * initCollection and set to null by razVariable, which release also calls. Key lookups read only
 * the map. getClone rebuilds the map from the cloned list, and renameKey re-keys a map entry.
 * Structured serialization writes the entries as the properties of one object.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDKeyValueEntry;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.serialization.WDSerializationException;
import fr.pcsoft.wdjava.core.serialization.WDVariableContract;
import fr.pcsoft.wdjava.core.serialization.stream.WDSerializationReader;
import fr.pcsoft.wdjava.core.serialization.stream.WDSerializationWriter;
import fr.pcsoft.wdjava.core.serialization.structured.WDObjectReader;
import fr.pcsoft.wdjava.core.serialization.structured.WDObjectWriter;
import fr.pcsoft.wdjava.core.types.collection.WDCollection;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("rawtypes")
public abstract class WDKeyValueCollection<K,V extends WDObjet,T extends WDObjet & WDKeyValueEntry<K,V>> extends WDCollection<T> implements WDVariableContract
{
  /**
   * Ordered entries, built as a KeyValueEntryList bound to this collection; null before
   * initCollection and after razVariable.
   */
  private List<T> entries;

  /**
   * Key index used by getByKey; an entry that is in the list but not in this map is not found by
   * key.
   */
  Map<K,T>        entryMap;

  /**
   * {@inheritDoc}
   */
  @Override
  public void release()
  {
    // After release both structures are null, so initCollection must run again before the
    // collection is used.
    razVariable();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public int getTypeVar()
  {
    return 143;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean isVariableInterne()
  {
    return true;
  }

  /**
   * {@inheritDoc}
   */
  @SuppressWarnings("unchecked")
  @Override
  public WDObjet getClone()
  {
    // The map is rebuilt from the clone's own entries; with duplicate keys the later entry in the
    // list wins, since put replaces the earlier mapping.
    WDKeyValueCollection c = (WDKeyValueCollection) super.getClone();

    // rebuild the key index from the cloned entries
    c.entryMap.clear();

    for (WDObjet wdo : c.entries)
      c.entryMap.put((K) ((T) wdo).getKey(),
                     (T) wdo);

    return c;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void razVariable()
  {
    try
    {
      // The null checks let razVariable run more than once without failing.
      if (this.entryMap != null)
      {
        this.entryMap.clear();
        this.entryMap = null;
      }
    }
    catch (IllegalArgumentException e)
    {
      throw e;
    }
    try
    {
      if (this.entries != null)
      {
        this.entries.clear();
        this.entries = null;
      }
    }
    catch (IllegalArgumentException e)
    {
      throw e;
    }
  }

  /**
   * Subclasses can override this to supply a different Map implementation for the index.
   */
  protected Map<K,T> createMap()
  {
    return new HashMap<>();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void initCollection()
  {
    this.entries = new KeyValueEntryList(this);
    this.entryMap = createMap();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public List<T> getElements()
  {
    return this.entries;
  }

  public abstract T findEntry(K pKey);

  /**
   * Returns the entry mapped to the specified key if present, null otherwise
   * 
   * @param pKey
   *          the key with which the entry is associated
   * @return the entry matching the key in the collection
   */
  public final T getByKey(K pKey)
  {
    // Returns null for an absent key; initCollection must have run first, since the map is null
    // otherwise.
    return this.entryMap.get(pKey);
  }

  protected void renameKey(K pOldKey, K pNewKey)
  {
    try
    {
      // A taken new key raises IllegalArgumentException before anything changes; the entry list
      // itself is never touched here.
      if (entryMap.containsKey(pNewKey))
        throw new IllegalArgumentException();

      T tmp = entryMap.remove(pOldKey);
      entryMap.put(pNewKey, tmp);
    }
    catch (IllegalArgumentException e)
    {
      throw e;
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void serialize(WDSerializationWriter pWriter)
      throws IOException
  {
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void deserialize(WDSerializationReader pReader)
      throws WDSerializationException
  {
  }

  /** {@inheritDoc} */
  @SuppressWarnings("unchecked")
  @Override
  public void serialize(WDObjectWriter pObjectWriter) throws WDSerializationException
  {
    pObjectWriter.beginObject();

    // Entries that are not serializable or have no value are skipped; the property name is the
    // key's toString, so key 5 becomes "5".
    for (WDObjet wdo : entries)
      if (((WDKeyValueEntry<K,V>) wdo).isSerializable())
        if (((WDKeyValueEntry<K,V>) wdo).hasValue())
          pObjectWriter.writeProperty(((WDKeyValueEntry<K,V>) wdo).getKey()
                                                                  .toString(),
                                      ((WDKeyValueEntry<K,V>) wdo).getValue());

    pObjectWriter.endObject();
  }

  /** {@inheritDoc} */
  @Override
  public void deserialize(WDObjectReader pObjectReader) throws WDSerializationException
  {
  }
}

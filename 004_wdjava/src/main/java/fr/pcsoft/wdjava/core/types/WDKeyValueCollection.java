/*
 * Keeps an ordered list of items together with a key-to-item map used for lookups. initList
 * creates both structures, and razVariable, which release also calls, empties them and sets them
 * to null. getClone refills the copy's map from its list. Binary serialization writes key/value
 * pairs between begin and end. The stream serialize and both deserialize methods have empty
 * bodies.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDCallback2;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.serialization.SerializationException;
import fr.pcsoft.wdjava.core.serialization.WDSerializable;
import fr.pcsoft.wdjava.core.serialization.stream.SerialReader;
import fr.pcsoft.wdjava.core.serialization.stream.SerialWriter;
import fr.pcsoft.wdjava.core.serialization.binary.BinaryReader;
import fr.pcsoft.wdjava.core.serialization.binary.BinaryWriter;
import fr.pcsoft.wdjava.core.types.collection.WDCollectionBase;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class WDKeyValueCollection<K, V extends WDObjet, T extends WDObjet & WDCallback2<K, V>>
  extends WDCollectionBase<T>
  implements WDSerializable
{
  /**
   * Must stay in step with items. It is null until initList runs and again after razVariable.
   */
  protected Map<K, T> itemsByKey;
  private List<T> items;
  
  @Override
  public void release()
  {
    razVariable();
  }
  
  @Override
  public int getTypeVar()
  {
    return 143;
  }
  
  @Override
  public boolean isVariableInterne()
  {
    return true;
  }
  
  @Override
  public WDObjet getClone()
  {
    WDKeyValueCollection localWDKeyValueCollection = (WDKeyValueCollection)super.getClone();
    
    // Rebuild the key index from the cloned item list
    localWDKeyValueCollection.itemsByKey.clear();
    
    for (Object item : localWDKeyValueCollection.items) {
      localWDKeyValueCollection.itemsByKey.put(((WDCallback2)item).getKey(), item);
    }
    return localWDKeyValueCollection;
  }
  
  @Override
  public void razVariable() {
    if (this.items != null)
    {
      this.items.clear();
      this.items = null;
    }
    if (this.itemsByKey != null)
    {
      this.itemsByKey.clear();
      this.itemsByKey = null;
    }
  }
  
  /**
   * Subclasses can override this to pick another map type. The default HashMap keeps no key order,
   * so item order comes only from items.
   */
  protected Map<K, T> createMap()
  {
    return new HashMap();
  }
  
  @Override
  public void initList() {
    this.items = new KeyedObjectList(this);
    this.itemsByKey = createMap();
  }
  
  @Override
  public List<T> getItems() {
    return this.items;
  }
  
  public abstract T getByKey(K paramK);
  
  /**
   * Reads only the map, so an unknown key gives null. It throws NullPointerException before
   * initList has run.
   */
  public final T getItem(K k)
  {
    return (T)this.itemsByKey.get(k);
  }
  
  protected void renameKey(K k, K newKey)
  {
    // Checked before removing, so a clash leaves the map unchanged. Renaming a key to itself also
    // throws. An absent k maps newKey to null.
    if (this.itemsByKey.containsKey(newKey))
    {
      throw new IllegalArgumentException();
    }
    T t = this.itemsByKey.remove(k);
    this.itemsByKey.put(newKey, t);
  }
  

  public void serialize(SerialWriter paramSerialWriter)
    throws IOException
  {}
  
  public void deserialize(SerialReader paramSerialReader)
    throws SerializationException
  {}
  
  public void serialize(BinaryWriter paramBinaryWriter)
    throws SerializationException
  {
    paramBinaryWriter.begin();
    // Skips items that are not serializable or have no value. Keys are written as their toString
    // text.
    for (WDObjet localWDObjet : this.items) {
      if (((WDCallback2)localWDObjet).isSerializable()) {
        if (((WDCallback2)localWDObjet).hasValue()) {
          paramBinaryWriter.write(((WDCallback2)localWDObjet).getKey().toString(), ((WDCallback2)localWDObjet).getValue());
        }
      }
    }
    paramBinaryWriter.end();
  }
  
  public void deserialize(BinaryReader paramBinaryReader)
    throws SerializationException
  {}
}

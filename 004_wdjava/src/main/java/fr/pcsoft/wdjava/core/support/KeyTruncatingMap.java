package fr.pcsoft.wdjava.core.support;

import java.util.LinkedHashMap;

/**
 * Map, dont la clef (String uniquement) est systématiquement tronqué à la taille définie pour effectuer les
 * opération get/put.
 * Remarque: Ne tronque pas le contenu de la Map, uniquement l'entrée de la clef.
 *
 * @param <T>
 */
public class KeyTruncatingMap<T> extends LinkedHashMap<String, T>
{
  private int keyLength = 0;

  public KeyTruncatingMap(int keyLength)
  {
    super();
    this.keyLength = keyLength;
  }

  private final String truncateKey(Object key)
  {
    return StringComparator.fitLength(key.toString(), keyLength, 0);
  }

  @Override
  public T put(String key, T o)
  {
    return super.put(truncateKey(key), o);
  }
  
  @Override
  public T remove(Object key)
  {
    return super.remove(truncateKey(key));
  }
  
  @Override
  public T get(Object key)
  {
    return super.get(truncateKey(key));
  }

  @Override
  public boolean containsKey(Object key)
  {
    return super.containsKey(truncateKey(key));
  }
}

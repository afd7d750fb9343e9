package fr.pcsoft.wdjava.ui.exif;

import fr.pcsoft.wdjava.core.application.ProjectListener;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.cache.Cache;

/**
 * @param <T> Intern cached object type
 */
public abstract class KeyedCache<T> implements ProjectListener{
  /// Internal cache map.
  private Cache<String, T> store;
  
  /**
   * Abstract constructor of a cache.
   */
  public KeyedCache()
  {
    WDProjet.getInstance().ajouterEcouteurProjet(this);
  }
  
  /**
   * Indicate how the store must be created.
   *
   * @return Internal cache store
   */
  protected abstract Cache<String, T> createStore();
  
  /**
   * Returns a cached reference to an object.
   * 
   * @param name
   *          Name of the referenced object. The keyed ID of the store element is <code>name</code> with <code>width</code> and <code>height</code> appended.
   * @param width 
   *          Asked width of the referenced object
   * @param height 
   *          Asked height of the referenced object
   * @return The cached referenced object
   */
  public T get(String name, int width, int height)
  {
    name=name.toLowerCase();
    T obj=null;
    if (this.store==null)
    {
      this.store=this.createStore();
    }
    else
    {
      String id=buildKey(name, width, height);
      obj=store.get(id);
    }
    
    return obj;
  }
  
  private final String buildKey(String name, int width, int height)
  {
    return new StringBuilder(name.length()+4).append(name.toLowerCase()).append('|').append(width).append('|').append(height).toString();
  }
  /**
   * Remove a cached ressource.
   * 
   * @param name Name of the ressource. The keyed ID of the store element is <code>name</code> with <code>width</code> and <code>height</code> appended.
   * @param width 
   *          Asked width of the referenced object
   * @param height 
   *          Asked height of the referenced object
   */
  public void remove(String name, int width, int height)
  {
    if (this.store!=null)
    {
      store.remove(buildKey(name, width, height));
    }
  }
  
  /**
   * Stores a cache ressource or updates it if <code>name</code> already exists.
   * @param name Name of the ressource. The keyed ID of the store element is <code>name</code> with <code>width</code> and <code>height</code> appended.
   * @param cacheObject the ressource to store
   * 
   * @param width 
   *          Asked width of the referenced object
   * @param height 
   *          Asked height of the referenced object
   */
  public void put(String name, T cacheObject, int width, int height)
  {
    if (cacheObject!=null)
    {
      String id=buildKey(name, width, height);
      if (this.store==null)
        this.store=this.createStore();
      this.store.put(id, cacheObject);
    }
  }
  
  /**
   * Clear the cache
   */
  public void clear()
  {
    if (this.store!=null)
      this.store.clear();
  }
  
  // ProjectListener management
  @Override
  public void onProjectClosed()
  {
  }

  @Override
  public void onProjectChanged(String projectName)
  {
  }

  @Override
  public void onProjectOpened(String projectName)
  {
  }
}

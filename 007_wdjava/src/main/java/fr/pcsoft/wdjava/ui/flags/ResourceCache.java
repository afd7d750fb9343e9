/*
 * Caches resources of type T by name and size. A key is built from the lowercased name, the width
 * and the height, for example "Logo.PNG", 32 and 16 give "logo.png|32|16". The backing store comes
 * from createStore and is created lazily by the first get or put. Each instance registers itself
 * as a project listener when it is constructed, but both listener callbacks are empty.
 */
package fr.pcsoft.wdjava.ui.flags;

import fr.pcsoft.wdjava.core.application.ProjectListener;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.cache.Cache;

public abstract class ResourceCache<T> implements ProjectListener
{
    
    private Cache<String, T> cache;
    
    public ResourceCache() {
        WDProjet.getInstance().ajouterEcouteurProjet(this);
    }
        
    protected abstract Cache<String, T> createStore();
    
    /**
     * The very first call only creates the store and returns null without a lookup. After that, a
     * miss returns null.
     */
    public T get(String resourceName, int width, int height) {
        T resource = null;
        resourceName = resourceName.toLowerCase();
        
        if (cache==null) {
            cache = createStore();
        } else {
            resource = cache.get(buildKey(resourceName, width, height));
        }
        return resource;
    }

    private final String buildKey(String nomRessource, int width, int height) {
        StringBuilder r = new StringBuilder(nomRessource.length() + 4);
        r.append(nomRessource.toLowerCase());
        r.append('|').append(width);
        r.append('|').append(height);
        return r.toString();
    }
    
    public void remove(String nomRessource, int width, int height) {
        if(cache!=null) {            
            cache.remove(buildKey(nomRessource, width, height));
        }
    }
        
    /**
     * A null resource is ignored and the store is left unchanged. buildKey lowercases the name, so
     * put and get agree whatever the name's case.
     */
    public void put(String resourceName, T resource, int width, int height) {
        if (resource==null) {
            return;
        }        
        resourceName = buildKey(resourceName, width, height);        
        if (cache==null) {
            cache = createStore();
        }        
        cache.put(resourceName, resource);
    }
    
    public void clear() {
        if(cache!=null) {
            cache.clear();
        }
    }
    
    public void onFileChanged(String file) {
    }
    
    public void onCacheReset() {
    }    

}

/*
 * Maps a name, type and flags to one cached value, using a backing Cache that the subclass creates
 * on first use. Names are matched without regard to case.
 */
package fr.pcsoft.wdjava.framework.ihm.imagecache;

import fr.pcsoft.wdjava.framework.automation.cache.Cache;

public abstract class KeyedCache<T> {
   private Cache<String,T> store;
   
   protected abstract Cache<String,T> createStore();
   
   /**
    * A null name throws NullPointerException on the first line.
    */
   public T getCached(String nom, int type, int flags) {
      nom=nom.toLowerCase();
      // The store is only created on first access; that first lookup always misses.
      if (store==null) {
         store=createStore();
         return null;
      }
      String cle=buildKey(nom,type,flags);
      return store.get2(cle);
   }
   
   // Key format: "<lower-case name>|<type>|<flags>"
   private final String buildKey(String nom, int type, int flags) {
      // For example, ("Logo.PNG", 1, 0) gives "logo.png|1|0"; the builder's initial size is only a
      // starting capacity.
      return new StringBuilder(nom.length()+4).append(nom.toLowerCase()).append('|').append(type).append('|').append(flags).toString();
   }
   
   public void remove(String nom, int type, int flags) {
      if (store!=null) {
         String cle=buildKey(nom,type,flags);
         store.remove(cle);
      }
   }

   /**
    * Null values are ignored, so nothing is stored and any earlier entry under the same key stays.
    */
   public void put(String nom, T p_cache, int type, int flags) {
      if (p_cache==null) {
         return;
      }
      String cle=buildKey(nom,type,flags);
      if (store==null) {
         store=createStore();
      }
      store.put(cle,p_cache);
   }
}

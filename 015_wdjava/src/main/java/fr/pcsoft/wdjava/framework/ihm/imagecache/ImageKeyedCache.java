/*
 * Supplies the store behind the image cache: a SoftCache, cast from its raw type to the
 * Cache<String,Image> that KeyedCache expects.
 */
package fr.pcsoft.wdjava.framework.ihm.imagecache;

import java.awt.Image;

import fr.pcsoft.wdjava.framework.automation.cache.Cache;
import fr.pcsoft.wdjava.framework.automation.cache.SoftCache;

final class ImageKeyedCache
      extends KeyedCache<Image> {

   @Override
   protected Cache<String,Image> createStore() {
      return (Cache) new SoftCache();
   }

}

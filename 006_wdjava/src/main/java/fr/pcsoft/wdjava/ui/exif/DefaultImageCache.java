package fr.pcsoft.wdjava.ui.exif;

import fr.pcsoft.wdjava.core.cache.Cache;
import fr.pcsoft.wdjava.core.cache.MapCache;

import java.awt.Image;

final class DefaultImageCache extends KeyedCache<Image>
{
  /**
   * Returns a default cache implementation
   * @return default cache store
   */
  @Override
  protected Cache<String, Image> createStore()
  {
    return new MapCache<>();
  }
}

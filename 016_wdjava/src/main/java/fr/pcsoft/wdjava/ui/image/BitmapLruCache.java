package fr.pcsoft.wdjava.ui.image;

import android.graphics.Bitmap;

import fr.pcsoft.wdjava.core.cache.LruMemoryCache;

class BitmapLruCache extends LruMemoryCache<String, Bitmap>
{
   // owner : cache memoire proprietaire (non utilise ici)
   BitmapLruCache(MemoryBitmapCache owner, int maxSize)
   {
      super(maxSize);
   }

   
   /* (non-Javadoc)
    * @see fr.pcsoft.wdjava.core.cache.LruMemoryCache#sizeOf(java.lang.Object, java.lang.Object)
    */
   
   @Override
   protected int sizeOf(String key, Bitmap value)
   {
      return value != null ? value.getRowBytes() * value.getHeight() : 0;
   }
   
   

}

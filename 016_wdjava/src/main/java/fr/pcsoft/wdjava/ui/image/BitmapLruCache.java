package fr.pcsoft.wdjava.ui.image;

import android.graphics.Bitmap;

import android.util.LruCache;

class BitmapLruCache extends LruCache<String, Bitmap>
{
   // owner : cache memoire proprietaire (non utilise ici)
   BitmapLruCache(MemoryBitmapCache owner, int maxSize)
   {
      super(maxSize);
   }

   
   /* (non-Javadoc)
    * @see android.util.LruCache#sizeOf(java.lang.Object, java.lang.Object)
    */
   
   @Override
   protected int sizeOf(String key, Bitmap value)
   {
      return value != null ? value.getRowBytes() * value.getHeight() : 0;
   }
   
   

}

package fr.pcsoft.wdjava.ui.image;

import android.graphics.Bitmap;

/**
 * Le cache des images décodées en mémoire : les moins récemment utilisées en sortent au-delà
 * d'un huitième de la mémoire de l'application.
 */
class MemoryBitmapCache implements BitmapCache<Bitmap>
{
	/**
	 * The limit is an eighth of the maximum heap, clamped to int so that a heap over 16 GiB cannot
	 * overflow the int limit.
	 */
	private final BitmapLruCache cache = new BitmapLruCache(this, (int) Math.min(Integer.MAX_VALUE, Runtime.getRuntime().maxMemory() / 8));

	private static String toKey(String cle, String groupe, Object etiquette)
	{
		// For example, group "icons", tag 3 and key "a.png" give "icons|3|a.png". A null group or
		// tag shows as "null".
		return groupe + '|' + etiquette + '|' + cle;
	}

	public Bitmap get(String cle, String groupe, Object etiquette)
	{
		return cache.get(toKey(cle, groupe, etiquette));
	}

	public void put(String cle, Bitmap image, String groupe, Object etiquette)
	{
		cache.put(toKey(cle, groupe, etiquette), image);
	}

	public void remove(String cle, String groupe, Object etiquette)
	{
		cache.remove(toKey(cle, groupe, etiquette));
	}
}

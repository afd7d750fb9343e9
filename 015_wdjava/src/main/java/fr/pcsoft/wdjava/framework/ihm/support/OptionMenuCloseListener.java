/*
 * Closing listener that empties its cache and clears OptionMenuCache.instance, so the next
 * getInstance builds a fresh cache.
 */
package fr.pcsoft.wdjava.framework.ihm.support;

import fr.pcsoft.wdjava.framework.ihm.ClosingListener;

/**
 *
 * Écouteur de fermeture dédié à la classe OptionMenuCache
 */

class OptionMenuCloseListener implements ClosingListener
{
	final OptionMenuCache cache;

	OptionMenuCloseListener(OptionMenuCache _cache) {
		super();
		this.cache = _cache;
	}

	@Override
	public void onFermeture()
	{
		cache.clearMenus();
		OptionMenuCache.instance = null;
	}
}

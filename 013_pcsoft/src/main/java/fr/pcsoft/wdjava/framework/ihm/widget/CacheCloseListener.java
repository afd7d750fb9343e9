/*
 * Window-closing hook that empties its cache's field references and drops the shared cache.
 */
package fr.pcsoft.wdjava.framework.ihm.widget;

import fr.pcsoft.wdjava.framework.ihm.ClosingListener;

class CacheCloseListener implements ClosingListener {
	
	final WindowChildCache owner;
	
	CacheCloseListener(WindowChildCache owner) {
		this.owner = owner;
	}

	@Override
	public void onFermeture() {
		owner.clearChamps();
		// The next getInstance call then builds a fresh cache.
		WindowChildCache.instance = null;
	}

}

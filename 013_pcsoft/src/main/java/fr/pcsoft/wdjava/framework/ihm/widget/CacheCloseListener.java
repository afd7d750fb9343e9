package fr.pcsoft.wdjava.framework.ihm.widget;

import fr.pcsoft.wdjava.framework.ihm.WindowCloseListener;

class CacheCloseListener implements WindowCloseListener {
	
	final WindowChildCache owner;
	
	CacheCloseListener(WindowChildCache owner) {
		this.owner = owner;
	}

	@Override
	public void onFermeture() {
		owner.clearChamps();
		WindowChildCache.instance = null;
	}

}

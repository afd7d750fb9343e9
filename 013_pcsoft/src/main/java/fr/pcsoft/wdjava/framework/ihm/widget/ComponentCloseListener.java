package fr.pcsoft.wdjava.framework.ihm.widget;

import fr.pcsoft.wdjava.framework.ihm.ClosingListener;

/**
 * Écouteur de fermeture de fenêtre qui libère l'instance courante de ComponentCache
 */
class ComponentCloseListener implements ClosingListener {
	
	final ComponentCache owner;
	
	ComponentCloseListener(ComponentCache owner) {
		this.owner = owner;
	}
	
	@Override
	public void onFermeture() {
		owner.release();
		ComponentCache.instance = null;
	}

}

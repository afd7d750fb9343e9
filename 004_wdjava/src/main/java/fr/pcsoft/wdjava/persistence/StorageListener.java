/*
 * Lifecycle hook that calls flush on the XmlPersistence given at construction when onClose fires.
 */
package fr.pcsoft.wdjava.persistence;

import fr.pcsoft.wdjava.core.application.ApplicationLifecycle;

class StorageListener extends ApplicationLifecycle {

	private final XmlPersistence persistence ;

	StorageListener(XmlPersistence persistence) {
		super() ;
		this.persistence = persistence ;
	}


	@Override
	public void onClose() {
		persistence.flush();
	}

}

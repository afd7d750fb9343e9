/*
 * Application listener that, each time onEvent fires, saves the XmlStore it was given at
 * construction.
 */
package fr.pcsoft.wdjava.persistence;

import fr.pcsoft.wdjava.core.application.ApplicationListener;

/**
 * Déclenche l'enregistrement du {@link XmlStore} associé.
 */
class CallbackBridge extends ApplicationListener {

	final XmlStore xmlStore;

	CallbackBridge(final XmlStore pStorage) {
		xmlStore = pStorage;
	}

	@Override
	public void onEvent() {
		xmlStore.save();
	}

}

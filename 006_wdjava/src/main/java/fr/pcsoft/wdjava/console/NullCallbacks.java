/*
 * Project listener that closes the console when the project closes and ignores every other event.
 */
package fr.pcsoft.wdjava.console;

import fr.pcsoft.wdjava.core.application.ProjectListener;

final class NullCallbacks implements ProjectListener {

	public void onClose() {
		ConsoleManager.close();
	}	
	
	public void onError(String msg) {
	}

	public void onOpen() {
	}
	
	public void onMessage(String msg) {
	}
}

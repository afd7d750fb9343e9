package fr.pcsoft.wdjava.framework.ihm.support;

import java.awt.AWTEvent;
import java.awt.ActiveEvent;

/**
 * Evénement actif dont la distribution ne fait rien
 */

class ActiveDispatchEvent extends AWTEvent implements ActiveEvent {
	private static Object sourceToken = new Object();
	
	public ActiveDispatchEvent() {
		super(sourceToken,0);
	}

	@Override
	public void dispatch() {}	
}

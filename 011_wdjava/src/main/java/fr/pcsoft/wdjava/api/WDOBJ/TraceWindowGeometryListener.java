package fr.pcsoft.wdjava.api.WDOBJ;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Classe ComponentListener de TraceWindow mémorisant la position et la taille de la fenêtre.
 *
 */
class TraceWindowGeometryListener extends ComponentAdapter {

	/**
	 * Evénement activé lorsque la fenêtre est déplacée
	 */
	public void componentMoved(ComponentEvent e) {
		if (WDAPIDivers.isSavePosition()) {
			WDAPIDivers.setTraceX(WDAPIDivers.fenetreTrace.getX());
			WDAPIDivers.setTraceY(WDAPIDivers.fenetreTrace.getY());
		}
	}

	
	/**
	 * Evénement activé lorsque la fenêtre est redimensionnée
	 */
	public void componentResized(ComponentEvent e) {
		
		if (WDAPIDivers.isSavePosition()) {
			WDAPIDivers.setTraceWidth(WDAPIDivers.fenetreTrace.getWidth());
			WDAPIDivers.setTraceHeight(WDAPIDivers.fenetreTrace.getHeight());
		}		
	}


}

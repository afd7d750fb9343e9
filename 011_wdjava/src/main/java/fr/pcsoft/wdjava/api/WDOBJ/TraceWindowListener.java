package fr.pcsoft.wdjava.api.WDOBJ;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Classe WindowListener de TraceWindow invisibilisant le menu quand la fenêtre perd le focus.
 *
 */
class TraceWindowListener extends WindowAdapter {



	/* (non-Javadoc)
	 * @see java.awt.event.WindowAdapter#windowClosing(java.awt.event.WindowEvent)
	 */
	public void windowClosing(WindowEvent arg0) {
		WDAPIDivers.traceFin();
	}

	/* (non-Javadoc)
	 * @see java.awt.event.WindowAdapter#windowClosed(java.awt.event.WindowEvent)
	 */
	public void windowClosed(WindowEvent arg0)
	{
		// rien
	}
	
	/* (non-Javadoc)
	 * @see java.awt.event.WindowAdapter#windowDeactivated(java.awt.event.WindowEvent)
	 */
	public void windowDeactivated(WindowEvent arg0) {
		WDAPIDivers.getTracePopupMenu().setVisible(false);
	}

}

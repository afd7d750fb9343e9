/*
 * Swing action that clicks the host field's main component in code, so invoking the action acts as
 * a press; that component must be an AbstractButton.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;

@SuppressWarnings("serial")
class HostClickAction extends AbstractAction {
	private final ChampBase host;

	/**
	 * constructeur
	 */
	HostClickAction(ChampBase pHost) {
		super();
		host = pHost;
	}

	public void actionPerformed(ActionEvent arg0) {
		((AbstractButton) host.getCompPrincipal()).doClick();
	}
		
}

package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.ext.ui.event.WDWindowAdapter;
import fr.pcsoft.wdjava.ext.ui.event.WDWindowEvent;

import javax.swing.JButton;

/**
 * Listener définissant le bouton comme bouton par défaut de la fenêtre à son
 * ouverture, puis se retirant de la fenêtre.
 */
class DefaultButtonWindowListener extends WDWindowAdapter {
	final private WDBouton bouton;

	DefaultButtonWindowListener(final WDBouton _bouton) {
		super();
		bouton = _bouton;
	}

	/**
	 * Runs once: the listener removes itself after the first opening.
	 */
	public void windowOpening(final WDWindowEvent e) {
		// The default button is set only if the button already belongs to a root pane.
		if (bouton.compBouton.getRootPane() != null) {
			bouton.compBouton.getRootPane().setDefaultButton((JButton) bouton.compBouton);
		}
		((WDFenetre) bouton.fenetre).removeWindowListener(this);
	}

}

/*
 * Window listener that makes the button the root pane's default button once the window opens. It
 * then unregisters itself, so this happens only once.
 */
package fr.pcsoft.wdjava.ui.champs.bouton;

import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreListener;
import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreWindow;

import javax.swing.JButton;

class DefaultButtonListener implements FenetreListener {
	final WDBouton bouton;

	DefaultButtonListener(WDBouton _bouton) {
		bouton = _bouton;
	}

	@Override
	public void surOuverture(FenetreWindow _fenetre) {
		// The button may have no root pane yet, in which case the default button is left unset but
		// the listener is still removed.
		if (bouton.boutonSwing.getRootPane() != null) {
			bouton.boutonSwing.getRootPane().setDefaultButton((JButton) bouton.boutonSwing);
		}
		_fenetre.supprimerEcouteurFenetre(this);
	}

	@Override
	public void surFermeture(FenetreWindow _fenetre) {
	}
}

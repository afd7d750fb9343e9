/*
 * Forwards each Swing action on a WDBouton to it: the button first runs appelPCode(18), then
 * passes the same event on through propagerEvenementAction.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BoutonActionListener implements ActionListener {
	private final WDBouton bouton;

	BoutonActionListener(WDBouton bouton) {
		super();
		this.bouton = bouton;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent e) {
		bouton.appelPCode(18);
		bouton.propagerEvenementAction(e);
	}
}

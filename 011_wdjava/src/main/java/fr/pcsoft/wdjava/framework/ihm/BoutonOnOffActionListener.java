/*
 * Answers each Swing action on a WDBoutonOnOff by calling its appelPCode(18). Unlike the plain
 * button listener, it does not propagate the event further.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BoutonOnOffActionListener implements ActionListener {
	private final WDBoutonOnOff bouton;

	BoutonOnOffActionListener(WDBoutonOnOff bouton) {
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
	}
}

/*
 * Swing action for a button: on each action it runs the button's p-code event 18, then passes the
 * event on through propagerEvenementAction.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class BoutonAction extends AbstractAction {
	BoutonAction( WDBouton p_bnt ) {	 super();
		bouton = p_bnt;
	}

	public void actionPerformed( ActionEvent p_event )	{
		bouton.appelPCode(18);				
		bouton.propagerEvenementAction( p_event );
	}		
	
	final WDBouton bouton;
}

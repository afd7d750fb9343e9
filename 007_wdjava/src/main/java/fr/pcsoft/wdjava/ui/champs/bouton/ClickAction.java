/*
 * Action that clicks the owner's Swing button through code and then requests keyboard focus for
 * it.
 */
package fr.pcsoft.wdjava.ui.champs.bouton;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ClickAction extends AbstractAction
{
	final WDBouton button;

	ClickAction( WDBouton bouton )
	{
		button = bouton;
	}

	public void actionPerformed( ActionEvent e )
	{
		button.boutonSwing.doClick();
		button.boutonSwing.requestFocus();
	}
}

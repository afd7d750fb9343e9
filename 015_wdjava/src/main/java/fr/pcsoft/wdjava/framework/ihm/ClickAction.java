/*
 * Swing action that calls doClick on the control's main component, so running the action fires the
 * same listeners as a real click.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;

class ClickAction extends AbstractAction {

	final BaseControl control;

	ClickAction( BaseControl p_controller ){
		control = p_controller;
	}

	/**
	 * The main component must be an AbstractButton, or the cast fails.
	 */
	public void actionPerformed( ActionEvent p_event ){
		( (AbstractButton)control.getCompPrincipal() ).doClick();
	}

}

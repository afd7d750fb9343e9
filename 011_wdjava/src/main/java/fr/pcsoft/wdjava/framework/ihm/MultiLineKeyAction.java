/*
 * Named Swing action that runs annulerAction on the multiline entry field when fired; the given
 * name is passed to AbstractAction.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Gestion de l'annulation (ESCAPE)
 */
class MultiLineKeyAction extends AbstractAction {

	private final WDChampSaisieMultiLigne multiLigne;

	/**
	 * @param name
	 */
	MultiLineKeyAction(WDChampSaisieMultiLigne ml, String name) {
		super(name);
		multiLigne = ml;
	}
	
    public void actionPerformed(ActionEvent e) {
    	multiLigne.annulerAction();
	}

}

/*
 * Named Swing action that calls annulerAction on the single-line entry field each time it is
 * fired.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Gestion du UNDO
 */
class SimpleKeyAction extends AbstractAction {

	private final WDChampSaisieSimple saisie;

	/**
	 * @param name
	 */
	SimpleKeyAction(WDChampSaisieSimple s, String name) {
		super(name);
		saisie = s;
	}
	
    public void actionPerformed(ActionEvent e) {
  		saisie.annulerAction();
	}

}

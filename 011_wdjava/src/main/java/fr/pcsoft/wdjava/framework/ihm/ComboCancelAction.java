package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Gestion dans le comportement par defaut.
 */
class ComboCancelAction extends AbstractAction {

	private final WDCombo combo;

	/**
	 * @param name
	 */
	ComboCancelAction(WDCombo c, String name) {
		super(name);
		combo = c;
	}

	public void actionPerformed(ActionEvent e) {
    	// Cancels through the combo's annulerAction; the event content is ignored.
    	combo.annulerAction();
	}

}

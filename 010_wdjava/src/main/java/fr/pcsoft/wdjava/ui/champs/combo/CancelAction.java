/*
 * Swing action, labelled with the given name, whose every firing simply calls annulerAction on the
 * owning WDCombo.
 */
package fr.pcsoft.wdjava.ui.champs.combo;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class CancelAction
        extends AbstractAction
{
	final WDCombo combo;
	CancelAction(WDCombo combo, String nom)
	{
        super(nom);
		this.combo = combo;
	}

	public void actionPerformed(ActionEvent e)
	{
	    this.combo.annulerAction();
	}
}

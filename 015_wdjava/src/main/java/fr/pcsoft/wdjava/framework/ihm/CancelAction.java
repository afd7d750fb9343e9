/*
 * Named Swing action that calls the combo's annulerAction when fired and ignores the event's
 * contents.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class CancelAction extends AbstractAction
{

	CancelAction(WDCombo wdcombo, String s)
	{
		super(s);
        combo = wdcombo;
	}

	public void actionPerformed(ActionEvent actionevent)
	{
        combo.annulerAction();
	}

    final WDCombo combo;
}

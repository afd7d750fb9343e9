/*
 * Closes the current question box when a dialog button is pressed, returning the result that the
 * owning DialogInitListener holds at its selected index.
 */
package fr.pcsoft.wdjava.framework.dialog;

import fr.pcsoft.wdjava.ext.ui.event.IWDActionListener;
import fr.pcsoft.wdjava.ext.ui.event.WDActionEvent;
import fr.pcsoft.wdjava.fenetres.procedures.QuestionBoxProcedures;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

class ButtonActionListener implements IWDActionListener {
	
	private final DialogInitListener owner;
	private final WDBouton element;

	ButtonActionListener(DialogInitListener owner, WDBouton element) {
		this.owner = owner;
		this.element = element;
	}

	@Override
	public void actionPerformed(WDActionEvent act) {
		// Opens a call context for the button before the window closes; the finally block pairs it
		// with finPCode even if the lookup or the close throws.
		WDAppelContexte.getContexte().initPCode(
				18, element);
		try
		{
			QuestionBoxProcedures.closeWindow(new WDEntier(
					DialogInitListener.getResults(owner)[DialogInitListener.getSelectedIndex(owner)]) );
		} finally {
			WDAppelContexte.getContexte().finPCode();
		}
	}

}

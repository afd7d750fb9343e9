/*
 * Ties a column container's focus to the shared focus manager. Gaining focus marks the container
 * as the active element, and losing focus hands the event to its table so editing can stop.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.focus.GestionnaireFocus;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

class ColonneConteneurFocusListener implements FocusListener
{
	final WDColonneConteneur colonneConteneur;
	ColonneConteneurFocusListener(WDColonneConteneur c)
	{
		colonneConteneur=c;
	}

	/* (non-Javadoc)
	 * @see java.awt.event.FocusListener#focusGained(java.awt.event.FocusEvent)
	 */
	public void focusGained(FocusEvent arg0)
	{
		GestionnaireFocus.getInstance().setElementActif(colonneConteneur);
	}

	/* (non-Javadoc)
	 * @see java.awt.event.FocusListener#focusLost(java.awt.event.FocusEvent)
	 */
	public void focusLost(FocusEvent arg0)
	{
		// The event is passed along so the table can decide, from how focus was lost, whether to
		// end editing.
		colonneConteneur.table.stopperEditionSurPerteFocus(arg0);
	}

}

/*
 * Swing action that calls deplacement(-1) on its calendar each time it fires, moving one day back.
 */
package fr.pcsoft.wdjava.ui.champs.calendrier;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ReculerJourAction extends AbstractAction
{
	final WDCalendrier calendrier;

	ReculerJourAction(WDCalendrier cal)
	{
		super();
		
		calendrier = cal;
	}
	
	public void actionPerformed(ActionEvent e)
	{
		calendrier.deplacement(-1);
	}
}

/*
 * Swing action that calls deplacement(-7) on its calendar each time it fires, moving one week
 * back.
 */
package fr.pcsoft.wdjava.ui.champs.calendrier;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ReculerSemaineAction extends AbstractAction
{
	final WDCalendrier calendrier;	
	ReculerSemaineAction(WDCalendrier cal)
	{
		super();
		
		calendrier = cal;
	}
	
	public void actionPerformed(ActionEvent e)
	{
		calendrier.deplacement(-7);
	}
}

/*
 * Forwards AWT window events to a WDFenetre and then reports each one through
 * notifierEvenementFenetre. The reported codes are 0 for opened, 1 for closing, 2 for activated
 * and 3 for deactivated.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.exception.ControlHolderError;
import fr.pcsoft.wdjava.framework.ihm.focus.GestionnaireFocus;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.SwingUtilities;

class FenetreWindowAdapter extends WindowAdapter
{	
	final WDFenetre fenetre;
	FenetreWindowAdapter(WDFenetre fenetre)
	{
		this.fenetre=fenetre;
	}
	/* (non-Javadoc)
	 * @see java.awt.event.WindowAdapter#windowClosing(java.awt.event.WindowEvent)
	 */
	public void windowClosing(WindowEvent event)
	{
		// A visible cancel field with state 0 takes over the close: its appelPCode(18) runs, and
		// the window is neither closed nor notified.
		if(fenetre.champAnnulation!=null && fenetre.champAnnulation.getCompPrincipal().isShowing()  && fenetre.champAnnulation._getEtat()==0)
		{
			fenetre.champAnnulation.appelPCode(18);
			return;
		}
		try
		{
			// A ControlHolderError from ferme is swallowed, and the closing notification is still
			// sent.
			fenetre.ferme(true,true,null);   			
		}
		catch(ControlHolderError exception)
		{
			
		}
		fenetre.notifierEvenementFenetre(event, 1);
	}
	public void windowOpened(WindowEvent event)
	{
		fenetre.notifierEvenementFenetre(event,0);
	}
	
	
	/* (non-Javadoc)
	 * @see java.awt.event.WindowAdapter#windowActivated(java.awt.event.WindowEvent)
	 */
	public void windowActivated(WindowEvent event)
	{
		GestionnaireFocus.getInstance().setElementActif(fenetre);
		
		// Before init finishes, activation is only recorded in premierPlanDiffere. After init, the
		// call is queued on the event thread.
		if(fenetre.initTerminee)
		{
			// Appel différé dans le thread de l'IHM
			SwingUtilities.invokeLater(new FenetreOuvertureRunnable(this));
		}
		else
		{
			fenetre.premierPlanDiffere = true;
		}
		fenetre.notifierEvenementFenetre(event, 2);
	}
	/* (non-Javadoc)
	 * @see java.awt.event.WindowAdapter#windowDeactivated(java.awt.event.WindowEvent)
	 */
	public void windowDeactivated(WindowEvent event)
	{
		// An inactive window returns early, so no notification is sent.
		if(!fenetre.estActivee)
		{
			return;
		}
		if(fenetre.initTerminee)
		{
			fenetre.appelPCode(12);
		}
		fenetre.notifierEvenementFenetre(event, 3);
	}
}

/*
 * Forwards the AWT window events of a WDFenetre to its processing. Each reported event is passed
 * to traiterEvenementFenetre with a code: 0 opened, 1 closing, 2 activated, 3 deactivated. Closing
 * first gives the system menu, when it is showing and enabled, the chance to run event 18 instead
 * of closing.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.exception.FatalError;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.SwingUtilities;

class WDFenetreEcouteurFenetre extends WindowAdapter
{
	private final WDFenetre fenetre;
	
	WDFenetreEcouteurFenetre(WDFenetre wdfenetre)
	{
		fenetre = wdfenetre;
	}
	
	public void windowClosing(WindowEvent windowevent)
	{
		if (WDFenetre.getMenuSysteme(fenetre) != null
		&& WDFenetre.getMenuSysteme(fenetre).getCompPrincipal().isShowing()
		&& WDFenetre.getMenuSysteme(fenetre).getCompPrincipal().isEnabled())
		{
			WDFenetre.getMenuSysteme(fenetre).appelPCode(18);
		} else
		{
			try
			{
				// A FatalError raised while closing is swallowed so that the closing event is
				// still reported below.
				fenetre.ferme(true,null);
			} catch (FatalError e)
			{
			}
			WDFenetre.traiterEvenementFenetre(fenetre,windowevent,1);
		}
	}

	public void windowOpened(WindowEvent windowevent)
	{
		WDFenetre.traiterEvenementFenetre(fenetre,windowevent,0);
	}

	public void windowActivated(WindowEvent windowevent)
	{
		// The window becomes the focused element before any activation code runs.
		WDAppelContexte.getContexte().setChampFocus(fenetre);
		if (fenetre.activationDifferee)
		{
			// With deferred activation the work is queued with invokeLater, so it runs after the
			// current event finishes; otherwise the window is only marked as being activated.
			SwingUtilities.invokeLater(
				new PCodeRunnable(this));
		} else
		{
			fenetre.activationEnCours = true;
		}
		WDFenetre.traiterEvenementFenetre(fenetre,windowevent,2);
	}

	public void windowDeactivated(WindowEvent windowevent)
	{
		if (fenetre.activationDifferee)
		{
			// With deferred activation, event 12 runs immediately when focus leaves.
			fenetre.appelPCode(12);
		}
		WDFenetre.traiterEvenementFenetre(fenetre,windowevent,3);
	}

	static WDFenetre getFenetre(WDFenetreEcouteurFenetre ecouteur)
	{
		// Static accessor to the wrapped window for code that holds only the listener.
		return ecouteur.fenetre;
	}
}

/*
 * Runnable queued by WindowResizeHandler that repaints the window's component, but only if, at run
 * time, the window is open and shown and the component exists.
 */
package fr.pcsoft.wdjava.framework.ihm;

class RepaintTask
	implements Runnable
{

	RepaintTask(WindowResizeHandler windowresizehandler)
	{
		super();
		handler = windowresizehandler;
	}

	public void run()
	{
		if(handler.fenetre.estOuverteEtAffichee() && handler.fenetre.composant != null)
            handler.fenetre.composant.repaint();
	}

	final WindowResizeHandler handler;
}

/*
 * A deferred task that calls the window's appelPCode with 11, but only if the window is still open
 * when the task runs.
 */
package fr.pcsoft.wdjava.framework.ihm;

class FenetreOuvertureRunnable implements Runnable
{
	final FenetreWindowAdapter fenetreWindowAdapter;
	FenetreOuvertureRunnable(FenetreWindowAdapter adapter)
	{
		fenetreWindowAdapter=adapter;
	}
	public void run()
	{
		if(fenetreWindowAdapter.fenetre.estOuverte())
		{
			fenetreWindowAdapter.fenetre.appelPCode(11);
		}
	}

}

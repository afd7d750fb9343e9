package fr.pcsoft.wdjava.ui.champs.fenetre;

/**
 * Classe interne pour informer de manière asynchrone une fenetre
 * qu'elle est ouverte.
 */
 class OpenedNotifier implements Runnable
{
	final FenetreWindowListener owner;

	 OpenedNotifier(FenetreWindowListener fenetreWindowListener)
	{
		super();
		owner = fenetreWindowListener;
	}

	public void run()
	{
		if(owner.owner.estOuverte())
			owner.owner.appelPCode(11);
	}
}// OpenedNotifier - Fin

package fr.pcsoft.wdjava.console;

/**
 * Tache d'effacement du contenu de la console.
 * 
 */
final class ClearTask implements Runnable
{
	/**
	 * Constructeur.
	 */
	ClearTask()
	{
		super();
	}

	/**
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public void run()
	{
		LogWindow.clearInstance();
	}

}

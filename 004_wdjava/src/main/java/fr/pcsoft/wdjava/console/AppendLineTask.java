package fr.pcsoft.wdjava.console;

/**
 * Tache d'ajout de la trace dans la console.
 * 
 */
final class AppendLineTask implements Runnable
{

	final String text;

	/**
	 * Constructeur.
	 * @param str la chaine à ajouter.
	 */
	AppendLineTask(String str)
	{
		super();
		this.text = str;
	}

	/**
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public void run()
	{
		LogWindow.appendText(text);
	}
}

package fr.pcsoft.wdjava.rmi;

public class WDNaming
{
	public static boolean	enabled	= false;

	/**
	 * Rechercher un objet par son nom
	 * @param nom
	 * le nom
	 * @return
	 * toujours null
	 */
	static public Object lookup( String nom )
	{
		return null;
	}
}

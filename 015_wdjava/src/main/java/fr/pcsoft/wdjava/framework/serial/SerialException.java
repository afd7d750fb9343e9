package fr.pcsoft.wdjava.framework.serial;

import fr.pcsoft.wdjava.framework.exception.DetailedException;

/**
* Exception remontée par la librairie de communication série.
*/
public class SerialException extends DetailedException
{
	/**
	 * Constructeur.
	 * 
	 * @param message Message de l'erreur.
	 * @param type Type de l'erreur.
	 */
	public SerialException(String message, String type)
	{
		super(message,type);
	}
	
	/**
	 * Constructeur.
	 * 
	 * @param message Message de l'erreur.
	 */
	public SerialException(String message)
	{
		super(message);
	}
}

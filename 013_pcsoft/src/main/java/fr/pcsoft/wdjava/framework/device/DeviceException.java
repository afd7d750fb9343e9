package fr.pcsoft.wdjava.framework.device;

import fr.pcsoft.wdjava.framework.exception.WDException2;

/**
 * L'erreur d'une fonction du matériel (volume : flux inconnu, service audio absent).
 */
public class DeviceException extends WDException2
{
	public DeviceException(String mess)
	{
		// Only the message is passed on to WDException2.
		super(mess);
	}
}

package fr.pcsoft.wdjava.framework.location;

import fr.pcsoft.wdjava.framework.exception.WDExceptionBase;

/**
 * Classe d'exception spécialisée par rapport aux traitements
 * de géo-localisation.<br>
 * <br>
 * 
 */
public class GeoException
		extends
		WDExceptionBase
{
	/**
	 * Construction de l'exception avec le message associé.
	 * @param message le message associé à l'exception.
	 */
	public GeoException(String message)
	{
		super( message );
	}

}

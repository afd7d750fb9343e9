/*
 * Exception type for connection failures, passing a user message and an optional developer message
 * to WDException2.
 */
package fr.pcsoft.wdjava.framework.network2;

import fr.pcsoft.wdjava.framework.exception.WDException2;

public class ConnectionException extends WDException2
{

	public ConnectionException(String p_messageUtilisateur, String p_messageDeveloppeur)
	{
		super(p_messageUtilisateur, p_messageDeveloppeur);
	}
	
	public ConnectionException(String p_messageUtilisateur)
	{
		super(p_messageUtilisateur);
	}

}

/*
 * WDException subtype that is also marked Serializable and is built from a message passed to
 * WDException.
 */
package fr.pcsoft.wdjava.framework.exception;

import java.io.Serializable;

public class SerializableWDException extends WDException implements Serializable
{
	public SerializableWDException(String message)
	{
		super(message);
	}
}

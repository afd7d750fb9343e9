/*
 * Error type raised by the notification helpers when the system service cannot be obtained or a
 * notification has no id; it passes a message, and optionally a code, on to its base class.
 */
package fr.pcsoft.wdjava.framework.notification;

import fr.pcsoft.wdjava.framework.exception.WDExceptionBase;

public class NotificationException extends WDExceptionBase
{
	public NotificationException(String message)
	{
		super(message);
	}

	public NotificationException(String code, String message)
	{
		super(code, message);
	}
}

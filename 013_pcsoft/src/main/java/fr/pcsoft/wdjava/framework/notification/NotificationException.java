/*
 * Notification error type whose two constructors pass a message, and optionally a second string,
 * unchanged to WDException2.
 */
package fr.pcsoft.wdjava.framework.notification;

import fr.pcsoft.wdjava.framework.exception.WDException2;

@SuppressWarnings("serial")
public class NotificationException extends WDException2 {

	public NotificationException(String pStrErr) {
		super(pStrErr);
	}

	public NotificationException(String pStrErr, String pPile) {
		super(pStrErr, pPile);
	}
}

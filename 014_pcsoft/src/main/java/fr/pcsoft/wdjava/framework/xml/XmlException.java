package fr.pcsoft.wdjava.framework.xml;

import fr.pcsoft.wdjava.framework.exception.WDExceptionBase;

/**
 * XML exception
 */
public class XmlException extends WDExceptionBase {

	/** Compatibility flag checked by the XML functions. */
	public static boolean strict;
	
	/**
	 * Instantiates a new xml exception.
	 *
	 * @param message the message
	 */
	public XmlException(final String message) {
		super(message);
	}

	/**
	 * Instantiates a new xml exception.
	 *
	 * @param message the message
	 * @param detail the detail
	 */
	public XmlException(final String message, final String detail) {
		super(message, detail);
	}

}

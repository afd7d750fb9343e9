/*
 * Exception for XML processing failures, passing a message and optionally a supplementary message
 * on to WDException2.
 */
package fr.pcsoft.wdjava.framework.xml;

import fr.pcsoft.wdjava.framework.exception.WDException2;

/**
 * Exception levée lors du traitement XML.<br/>
 * <br/>
 */
public class XmlException extends WDException2 {

	public XmlException(String message) {
		super(message);
	}
	
	public XmlException(String message, String messageComplementaire) {
		super(message, messageComplementaire);
	}

	
}

/*
 * Exception for the XML layer; both constructors pass their arguments to BaseException unchanged.
 */
package fr.pcsoft.wdjava.xml;

import fr.pcsoft.wdjava.core.exceptions.BaseException;

public class XmlException extends BaseException {
	public XmlException(final String scopePid) {
		super(scopePid);
	}
	
	public XmlException(final String scopePid, final String msgType) {
		super(scopePid, msgType);
	}
}

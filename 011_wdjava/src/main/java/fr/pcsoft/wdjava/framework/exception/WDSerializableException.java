/*
 * A WDException marked Serializable, built from a message only.
 */
package fr.pcsoft.wdjava.framework.exception;

import java.io.Serializable;

public class WDSerializableException extends WDException implements Serializable {
	public WDSerializableException(String pMessage) {
	    	super(pMessage);
	}
}

/*
 * Signals a failure while reading or handling an XML document, with a message and an optional
 * detail text handed to DetailedException.
 */
package fr.pcsoft.wdjava.framework.xml;

import fr.pcsoft.wdjava.framework.exception.DetailedException;

/**
 * <p/>
 * Exception levée lors du traitement d'un document XML.
 *
 */
public class XmlException extends DetailedException {

    public XmlException(String psMessage) {
        super(psMessage);
    }

    /*--------------------------------------------------------------------------*/

    public XmlException(String psMessage,String psDetailText) {
        // XmlUtils puts the message of the underlying parser exception in the detail text.
        super(psMessage,psDetailText);
    }

    /*--------------------------------------------------------------------------*/
}

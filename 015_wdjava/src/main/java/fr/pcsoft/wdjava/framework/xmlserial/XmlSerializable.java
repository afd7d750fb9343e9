/*
 * Contract for objects that write themselves through an XmlSerializer and rebuild their state from
 * a cursor supplied by a deserialization context.
 */
package fr.pcsoft.wdjava.framework.xmlserial;

import fr.pcsoft.wdjava.framework.exception.StringException;
import fr.pcsoft.wdjava.framework.xml.parsing.XmlCursor;

import java.io.IOException;

public interface XmlSerializable {
    void serialiser_XML(XmlSerializer serializer) throws IOException;

    void deserialiser_XML(XmlSerializationContext context, XmlCursor cursor) throws StringException;
}

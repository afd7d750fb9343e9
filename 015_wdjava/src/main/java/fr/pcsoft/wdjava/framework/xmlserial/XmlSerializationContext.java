/*
 * Gives deserialized objects a way to read nested values and resolve shared references through the
 * running deserializer; XmlDeserializer implements it and passes itself to deserialiser_XML. The
 * constants name XML tags and attributes.
 */
package fr.pcsoft.wdjava.framework.xmlserial;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.StringException;
import fr.pcsoft.wdjava.framework.xml.XmlException;
import fr.pcsoft.wdjava.framework.xml.parsing.XmlCursor;

public interface XmlSerializationContext {
    String EMPTY_STRING = "";
    String DOCUMENT_TAG = "DOCUMENT";
    String ARRAY_TYPE_ATTR = "arrayType";
    String HREF_ATTR = "href";
    String TYPE_ATTR = "type";
    
    Object readObject(XmlCursor cursor) throws StringException, XmlException;
    
    WDObjet getReference(String ref);
}

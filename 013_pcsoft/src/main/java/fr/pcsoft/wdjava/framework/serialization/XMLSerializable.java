/*
 * Two-way XML persistence contract: serialiser_XML writes through a serializer context, and
 * deserialiser_XML reads from a cursor given with a deserializer.
 */
package fr.pcsoft.wdjava.framework.serialization;

import fr.pcsoft.wdjava.framework.exception.WDFrameworkException;
import fr.pcsoft.wdjava.framework.xml.parser.XmlNodeCursor;

import java.io.IOException;

public interface XMLSerializable
{
	public void serialiser_XML(XMLSerializer iContext)
	throws IOException;

	public void deserialiser_XML(XMLDeserializer iContext, XmlNodeCursor iParser)
	throws WDFrameworkException;
}

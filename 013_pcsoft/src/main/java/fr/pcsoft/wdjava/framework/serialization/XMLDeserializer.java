/*
 * Contract used by XMLSerializable objects while they deserialise: read a value at the cursor, or
 * fetch an already-created object by key. Also holds shared tag and attribute name constants.
 */
package fr.pcsoft.wdjava.framework.serialization;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.base.WDFrameworkException;
import fr.pcsoft.wdjava.framework.xml.XmlException;
import fr.pcsoft.wdjava.framework.xml.parser.XmlNodeCursor;

public interface XMLDeserializer
{
	public final static String TAG_DOCUMENT 	= "DOCUMENT";
	public final static String EMPTY			= "";
	public final static String ARRAY_TYPE_ATTR	= "arrayType";
	public final static String HREF_ATTR	= "href";
	public final static String TYPE_ATTR	= "type";

	public Object readValue(XmlNodeCursor iParser)
	throws WDFrameworkException,
		   XmlException;

	public WDObjet getReference(String key);
}

/*
 * Common view of a schema type: its names, a factory for its SOAP value, and the validity, null
 * and sameness checks used by elements and arrays.
 */
package fr.pcsoft.wdjava.framework.ws.schema;

import fr.pcsoft.wdjava.framework.ws.soap.SoapValue;
import fr.pcsoft.wdjava.framework.xml.QualifiedName;

public interface TypeRef 
{
	public QualifiedName getQualifiedName();
	public String getLocalName();
	public SoapValue toWsType();
	public boolean isValid();
	public boolean isNull();
	public boolean isSameAs( TypeRef other );
}

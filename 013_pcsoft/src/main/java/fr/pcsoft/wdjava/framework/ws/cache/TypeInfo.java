/*
 * Common view of nil, built-in simple and schema-defined types: naming, SOAP value creation and
 * type comparison.
 */
package fr.pcsoft.wdjava.framework.ws.cache;

import fr.pcsoft.wdjava.framework.ws.soap.SoapProperty;
import fr.pcsoft.wdjava.framework.xml.QName;

public interface TypeInfo
{

	public QName toQName();

	public String getTypeName();

	public SoapProperty toWsType();

	public boolean isSimple();

	public boolean isNil();

	public boolean matches(TypeInfo other);

}

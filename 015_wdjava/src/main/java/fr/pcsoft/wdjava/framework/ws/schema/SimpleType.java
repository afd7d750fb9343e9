/*
 * A schema type with no children that keeps an optional native qualified name. It is always valid
 * and never null, and every call to toWsType returns a string scalar SOAP value.
 */
package fr.pcsoft.wdjava.framework.ws.schema;

import fr.pcsoft.wdjava.framework.ws.soap.ScalarSoapValue;
import fr.pcsoft.wdjava.framework.ws.soap.SoapValue;
import fr.pcsoft.wdjava.framework.xml.QualifiedName;

public class SimpleType extends TypeBase
{
	private QualifiedName nativeName = null;

	SimpleType(String name, ElementNode owner)
	{
		super(name, owner);
	}

	@Override
	public void release()
	{
		super.release();
		
		// Base fields are released first, then the native name is dropped.
		nativeName = null;
	}

	public final void setNativeName( QualifiedName nativeName )
	{
	    this.nativeName = nativeName;
	}

	public final QualifiedName getNativeName()
	{
	    return nativeName;
	}

	public boolean isValid()
	{
		return true;
	}

	public boolean isNull()
	{
		return false;
	}

	// Gestion des enfants
	@Override
	public int getChildCount()
	{
		return 0;
	}

	@Override
	public ElementDecl getChild(int offset)
	{
		return null;
	}

	// Gestion de l'envoi SOAP
	public SoapValue toWsType()
	{
	    // The native name is not consulted; every simple type is sent as a STRING scalar.
	    return ScalarSoapValue.createScalar(DataType.STRING);
	}
}

/*
 * Named simple type definition that records the qualified name of its base type but always
 * converts to a string SOAP scalar. It has no children and is never nil.
 */
package fr.pcsoft.wdjava.framework.ws.cache;

import fr.pcsoft.wdjava.framework.ws.soap.ScalarValue;
import fr.pcsoft.wdjava.framework.ws.soap.SoapProperty;
import fr.pcsoft.wdjava.framework.xml.QName;

public class SimpleElementType
		extends TypeDefinitionBase
{
	private QName typeName = null;

	SimpleElementType(String name, Namespace namespace)
	{
		super(name, namespace);
	}

	@Override
	public void release()
	{
		super.release();

		this.typeName = null;
	}

	public final void setTypeName(QName name)
	{
		this.typeName = name;
	}

	public final QName getTypeQName()
	{
		return this.typeName;
	}

	@Override
	public boolean isSimple()
	{
		return true;
	}

	@Override
	public boolean isNil()
	{
		return false;
	}

	@Override
	public int getChildCount()
	{
		return 0;
	}

	@Override
	public ElementDecl getChild(int index)
	{
		return null;
	}

	/**
	 * The stored type name is not consulted here; every instance maps to string.
	 */
	@Override
	public SoapProperty toWsType()
	{
		return ScalarValue.forType(SoapDataType.STRING);
	}
}

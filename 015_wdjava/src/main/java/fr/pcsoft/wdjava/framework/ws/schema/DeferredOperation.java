package fr.pcsoft.wdjava.framework.ws.schema;

import fr.pcsoft.wdjava.framework.ws.soap.CompositeValue;
import fr.pcsoft.wdjava.framework.ws.soap.SoapValue;

/**
 * A composite SOAP value whose children are created on demand from the array's item type; itemType
 * must be set before a child is created.
 */
class DeferredOperation extends CompositeValue
{
	final ArrayType arrayType;
	
	DeferredOperation(ArrayType arrayType)
	{
		super();
		this.arrayType = arrayType;
	}

	@Override
	protected SoapValue createChild()
	{
		return arrayType.itemType.toWsType();
	}
}

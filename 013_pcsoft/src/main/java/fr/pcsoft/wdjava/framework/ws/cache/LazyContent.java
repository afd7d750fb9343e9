/*
 * SOAP complex value whose items are created on demand from its owner's array item type, which is
 * read again at each creation.
 */
package fr.pcsoft.wdjava.framework.ws.cache;

import fr.pcsoft.wdjava.framework.ws.soap.SoapComplexType;
import fr.pcsoft.wdjava.framework.ws.soap.SoapProperty;

class LazyContent
		extends SoapComplexType
{

	final ComplexElementType	owner;

	LazyContent(ComplexElementType owner)
	{
		super();
		this.owner=owner;
	}

	@Override
	protected SoapProperty createItem()
	{
		return this.owner.arrayItemType.toWsType();
	}

}

/*
 * Named type definition that serves as its own TypeInfo. It is complex unless overridden, and it
 * matches any type with an equal qualified name.
 */
package fr.pcsoft.wdjava.framework.ws.cache;

public abstract class TypeDefinitionBase
		extends NamedComponent
		implements
			TypeInfo
{

	TypeDefinitionBase(String name, Namespace namespace)
	{
		super(name, namespace);
	}

	@Override
	public TypeInfo getTypeInfo()
	{
		return this;
	}

	@Override
	public boolean matches(TypeInfo other)
	{
		return this.qName.equals(other.toQName());
	}

	@Override
	public boolean isSimple()
	{
		return false;
	}

}

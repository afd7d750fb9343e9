/*
 * Base for schema types that serve as their own TypeRef: getType returns this, isValid defaults to
 * false, and two types are the same when their qualified names are equal.
 */
package fr.pcsoft.wdjava.framework.ws.schema;

public abstract class TypeBase extends ElementBase implements TypeRef 
{
	TypeBase(String name, ElementNode owner)
	{
		super(name,owner);
	}
	public TypeRef getType()
	{
		return this;
	}
	
	public boolean isValid()
	{
		return false;
	}

	public boolean isSameAs(TypeRef other)
	{
		return qualifiedName.equals(other.getQualifiedName());
	}
}

/*
 * Base for message nodes that carry one string value and a link to their owning Operation; the
 * constructor stores the name as that value, which getNamespace returns.
 */
package fr.pcsoft.wdjava.framework.ws.description;

public abstract class NamedNode implements WsdlElement
{
	private String value = null;
	private Operation owner = null;

	public NamedNode(String name)
	{
		setValue(name);
	}
	
	@Override
	public void clear()
	{
		value = null;
	}
	
	@Override
	public WsdlDocument getDocument()
	{
		return null;
	}
	
	final void setValue(String value)
	{
		// Null becomes an empty string, so the value stays non-null until clear() sets it to null.
		this.value = value != null ? value : "";
	}
	public final String getNamespace()
	{
		return value;
	}

	final void setOwner(Operation op)
	{
		owner = op;
	}
	public Operation getOwner()
	{
		return owner;
	}

}

/*
 * A named output message node, marked as a NamespacedItem; the no-argument constructor uses an
 * empty name.
 */
package fr.pcsoft.wdjava.framework.ws.description;

public class OutputMessage extends NamedNode implements NamespacedItem
{
	public OutputMessage(String name)
	{
		super(name);
	}
	public OutputMessage()
	{
		this("");
	}
}

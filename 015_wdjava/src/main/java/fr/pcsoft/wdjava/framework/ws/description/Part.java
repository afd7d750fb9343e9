/*
 * A message part node holding one name; the no-argument constructor uses an empty name.
 */
package fr.pcsoft.wdjava.framework.ws.description;

public class Part extends NamedNode
{
	public Part(String name)
	{
		super(name);
	}
	public Part()
	{
		this("");
	}
}

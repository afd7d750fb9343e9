/*
 * A named input message node; the no-argument constructor gives it an empty name.
 */
package fr.pcsoft.wdjava.framework.ws.description;

public class InputMessage extends NamedNode implements BodyItem
{
	public InputMessage(String name)
	{
		super(name);
	}
	
	public InputMessage()
	{
		this("");
	}
}

/*
 * Concrete base component with no extra interface, defaulting to an empty name.
 */
package fr.pcsoft.wdjava.ws.model;

public class SimpleBaseComponent extends BaseComponent {
	public SimpleBaseComponent(String name) {
		super(name);
	}

	public SimpleBaseComponent()
	{
		this("");
	}
}

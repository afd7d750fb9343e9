/*
 * Base component usable as a Named, defaulting to an empty name.
 */
package fr.pcsoft.wdjava.ws.model;

public class QualifiedBaseComponent extends BaseComponent implements Named {
	public QualifiedBaseComponent(String name) {
		super(name);
	}

	public QualifiedBaseComponent()
	{
		this("");
	}
}

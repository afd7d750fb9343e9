/*
 * Named component usable as a Named, defaulting to an empty name.
 */
package fr.pcsoft.wdjava.ws.model;

public class QualifiedComponent extends NamedComponent implements Named {
	public QualifiedComponent(String name) {
		super(name);
	}

	public QualifiedComponent() {
		this("");
	}
}

/*
 * Named component usable as a Named2, defaulting to an empty name.
 */
package fr.pcsoft.wdjava.ws.model;

public class NamedElement extends NamedComponent implements Named2 {
	public NamedElement(String name) {
		super(name);
	}

	public NamedElement() {
		this("");
	}
}

/*
 * A NamedComponent with a given name, or the empty name by default.
 */
package fr.pcsoft.wdjava.ws.model;

public class SimpleNamedComponent extends NamedComponent {
	public SimpleNamedComponent(String name) {
		super(name);
	}

	public SimpleNamedComponent() {
		this("");
	}
}

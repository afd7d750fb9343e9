package fr.pcsoft.wdjava.ws.model;

public class Component2 extends NamedComponent {
	public Component2(String name) {
		super(name);
	}

	public Component2() {
		this("");
	}
}

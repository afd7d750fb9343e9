/*
 * Base for named parts that record a port type as their owner. A null name is stored as an empty
 * string, while reset sets the name back to null.
 */
package fr.pcsoft.wdjava.ws.model;

public abstract class BaseComponent implements Element2 {

	private String		name	= null;

	private PortType	owner	= null;

	public BaseComponent(String name) {
		setName(name);
	}

	@Override
	public void reset() {
		name = null;
	}

	@Override
	public WsdlDocument getRoot() {
		return null;
	}

	final void setName(String n) {
		name = n != null ? n : "";
	}

	public final String getName() {
		return name;
	}

	final void setOwner(PortType owner) {
		this.owner = owner;
	}

	public PortType getOwner() {
		return owner;
	}
}

/*
 * Base for named parts owned by a port type, which also supplies the document. A null name becomes
 * empty, and reset clears both name and owner.
 */
package fr.pcsoft.wdjava.ws.model;

public abstract class NamedComponent implements Element2 {

	private String		name	= null;

	private PortType	owner	= null;

	public NamedComponent(String name) {
		setName(name);
	}

	@Override
	public void reset() {
		name = null;
		owner = null;
	}

	@Override
	public WsdlDocument getRoot() {
		return owner != null ? owner.getRoot() : null;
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

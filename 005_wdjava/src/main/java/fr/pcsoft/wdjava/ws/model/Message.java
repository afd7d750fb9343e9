/*
 * Holds a message's name, namespace, address and owning binding. It reaches the document through
 * that binding, and getRoot returns null without an owner.
 */
package fr.pcsoft.wdjava.ws.model;

public class Message implements Element2 {

	private SoapBinding	owner		= null;
	private String		name		= "";
	private String		namespace	= "";

	/**
	 * A null name is stored as an empty string so that name comparisons such as
	 * Messages.findMessage can call equals on it.
	 */
	public Message(String name) {
		this.name = name != null ? name : "";
	}

	@Override
	public void reset() {
		owner = null;
		name = null;
	}

	public final String getName() {
		return name;
	}

	final void setOwner(SoapBinding owner) {
		this.owner = owner;
	}

	public final SoapBinding getOwner() {
		return owner;
	}

	@Override
	public WsdlDocument getRoot() {
		return owner != null ? owner.getRoot() : null;
	}

	final void setNamespace(String n) {
		namespace = n;
	}

	public final String getNamespace() {
		return namespace;
	}

	private String address = "";

	/** The address of the port. */
	final void setAddress(String a) {
		address = a;
	}

	public final String getAddress() {
		return address;
	}

}

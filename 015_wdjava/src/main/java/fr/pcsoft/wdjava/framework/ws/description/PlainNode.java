/*
 * Plain owner-linked node with no extra contract; it defaults to an empty name.
 */
package fr.pcsoft.wdjava.framework.ws.description;

public class PlainNode extends AbstractNode {

	public PlainNode(String name) {
		super(name);
	}

	public PlainNode(){
		this("");
	}
	
}

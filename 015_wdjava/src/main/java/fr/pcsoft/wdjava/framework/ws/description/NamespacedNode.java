/*
 * Owner-linked node that also meets the NamespacedItem contract; it defaults to an empty name.
 */
package fr.pcsoft.wdjava.framework.ws.description;

public class NamespacedNode extends AbstractNode implements NamespacedItem {
	public NamespacedNode(String name) {
		super(name);
	}

	public NamespacedNode() {
		this("");
	}
}

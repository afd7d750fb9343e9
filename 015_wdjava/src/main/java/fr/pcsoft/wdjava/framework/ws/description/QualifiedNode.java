/*
 * Owner-linked node that meets the QualifiedItem contract; it defaults to an empty name.
 */
package fr.pcsoft.wdjava.framework.ws.description;

public class QualifiedNode extends AbstractNode implements QualifiedItem {

	public QualifiedNode(String name) {
		super(name);
	}

	public QualifiedNode() {
		this("");//$NON-NLS-1$
	}

}

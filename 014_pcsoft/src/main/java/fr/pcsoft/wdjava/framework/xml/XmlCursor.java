/*
 * Package-visible holder of a context, a DOM node and modified/valid flags; release drops only the
 * two references.
 */
package fr.pcsoft.wdjava.framework.xml;

import org.w3c.dom.Node;

public class XmlCursor {

	XmlContext    context    = null;
	boolean       modified   = false;
	boolean       valid      = true;
	Node          node       = null;

	public void release() {
		context = null;
		node = null;
	}

}

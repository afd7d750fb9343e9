/*
 * Mutable holder for one named context: a name, an active flag, an index, a depth, a forced flag,
 * option bits, a stack and a DOM node. Only name, active and node have setters; index, options,
 * forced and depth are fixed by the constructor, and reset clears only the name, stack and node.
 */
package fr.pcsoft.wdjava.framework.xml;

import java.util.Stack;

import org.w3c.dom.Node;

public class XmlContext {

	private String   name     = null;
	private boolean  active   = false;
	private int      index    = 1;
	private int      depth    = 1;
	private boolean  forced   = false;
	private int      options  = 0;
	private Stack    stack    = new Stack();
	private Node     node     = null;

	public XmlContext(final String pName, final boolean pActif, final int pIndex, final int pOptions,
			final boolean pForce, final int pProfondeur) {
		name    = pName;
		active  = pActif;
		index   = pIndex;
		options = pOptions;
		forced  = pForce;
		depth   = pProfondeur;
	}

	/**
	 * The stack is emptied and then dropped, so getStack returns null after reset. Active, index,
	 * depth, forced and options keep their values.
	 */
	public void reset() {
		name = null;
		if (stack != null) {
			stack.clear();
			stack = null;
		}
		node = null;
	}

	public void setName(final String pNomNst) {
		name = pNomNst;
	}

	public String getName() {
		return name;
	}

	public void setActive(final boolean pActif) {
		active = pActif;
	}

	public boolean isActive() {
		return active;
	}

	public int getOptions() {
		return options;
	}

	public int getIndex() {
		return index;
	}

	public Stack getStack() {
		return stack;
	}

	public void setNode(final Node pNode) {
		node = pNode;
	}

	public int getDepth() {
		return depth;
	}

	public boolean isForced() {
		return forced;
	}

	public Node getNode() {
		return node;
	}

}

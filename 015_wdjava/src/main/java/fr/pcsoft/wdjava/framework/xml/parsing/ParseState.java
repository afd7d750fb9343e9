/*
 * Holds the settings of one parse step (name, enabled flag, depth, level, index, closed flag) plus
 * a scratch Stack and a current DOM node. After construction only name, enabled and node have
 * setters.
 */
package fr.pcsoft.wdjava.framework.xml.parsing;

import java.util.Stack;

import org.w3c.dom.Node;

public class ParseState {

    private String name = null;
    private boolean enabled = false;
    private int depth = 1;
    private int level = 1;
    private boolean closed = false;
    private int index = 0;
    private Stack stack = null;
    private Node node = null;

    /**
     * Parameter order differs from field order: depth comes before index, and level comes last.
     * Each construction creates a fresh empty Stack.
     */
    public ParseState(String sName, boolean bEnable, int iDepth, int iIndex, boolean bClosed, int iLevel) {
        stack = new Stack();
        name = sName;
        enabled = bEnable;
        depth = iDepth;
        index = iIndex;
        closed = bClosed;
        level = iLevel;
    }

    /**
     * Drops name, node and the stack but keeps enabled, depth, level, index and closed; afterwards
     * getStack returns null.
     */
    public void clear() {
        name = null;
        if (stack != null) {
            stack.clear();
            stack = null;
        }
        node = null;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setEnabled(boolean _bEnabled) {
        enabled = _bEnabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getIndex() {
        return index;
    }

    public int getDepth() {
        return depth;
    }

    public Stack getStack() {
        return stack;
    }

    public void setNode(Node _node) {
        node = _node;
    }

    public int getLevel() {
        return level;
    }

    public boolean isClosed() {
        return closed;
    }

    public Node getNode() {
        return node;
    }
}

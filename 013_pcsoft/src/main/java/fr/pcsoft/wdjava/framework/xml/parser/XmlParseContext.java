/*
 * Mutable state for one parse step: the text, an active flag, a line and column position, a depth,
 * namespace awareness, a stack and a current node. Line, column, depth and namespace awareness are
 * fixed by the constructor, while the text, active flag and node have setters.
 */
package fr.pcsoft.wdjava.framework.xml.parser;

import java.util.Stack;

import org.w3c.dom.Node;

public class XmlParseContext {

    private String text = null;
    private boolean active = false;
    private int line = 1;
    private int column = 1;
    private boolean namespaceAware = false;
    private int depth = 0;
    /**
     * A raw Stack created for each instance. clear sets it to null, so getStack returns null
     * afterwards.
     */
    private Stack stack = new Stack();
    private Node node = null;
    
    /**
     * The parameter order differs from the field order: column comes last, after depth and
     * namespaceAware.
     */
    public XmlParseContext(String text, boolean active, int line, int depth, boolean namespaceAware, int column ) {
        
        this.text = text;
        this.active = active;
        this.line = line;
        this.depth = depth;
        this.namespaceAware = namespaceAware;
        this.column = column;
    }

    /**
     * Drops the text, the stack and the node but keeps the flags and position. Later calls to
     * getStack return null.
     */
    public void clear() {
        
        this.text = null;
        if ( this.stack != null ) {
            
            this.stack.clear();
            this.stack = null;
        }
        this.node = null;
    }

    public void setText(String text) {
    
        this.text = text;
    }

    public String getText() {
    
        return this.text;
    }

    public void setActive(boolean active) {

        this.active = active;
    }

    public boolean isActive() {
    
        return this.active;
    }

    public int getDepth() {
    
        return this.depth;
    }

    public int getLine() {
    
        return this.line;
    }
    public Stack getStack() {
    
        return this.stack;
    }

    public void setNode(Node node) {
    
        this.node = node;
    }

    public int getColumn() {
    
        return this.column;
    }

    public boolean isNamespaceAware() {
    
        return this.namespaceAware;
    }

    public Node getNode() {

        return this.node;
    }
    
}

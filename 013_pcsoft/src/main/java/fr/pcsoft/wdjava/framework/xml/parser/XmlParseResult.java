/*
 * Holds a search outcome: the context, a found flag, a completion flag that starts true, and a
 * node. reset clears only the context and the node and leaves both flags as they were.
 */
package fr.pcsoft.wdjava.framework.xml.parser;

import org.w3c.dom.Node;

public class XmlParseResult {

    XmlParseContext context = null;
    boolean found = false;
    boolean complete = true;
    Node node = null;
    
    public void reset() {
        
        this.context = null;
        this.node = null;
    }
    
}

package fr.pcsoft.wdjava.framework.xml.parsing;

import org.w3c.dom.Node;

/**
 * Mutable holder pairing a ParseState with a DOM node and done and active flags.
 */
public class ParseFrame {

    ParseState state = null;
    boolean done = false;
    boolean active = true;
    Node node = null;

    /**
     * Clears state and node but leaves done and active untouched.
     */
    public void reset() {
        state = null;
        node = null;
    }
}

/*
 * Cursor over a DOM tree used while parsing. Callers move it to the next node or to the parent,
 * read the name, value, index and depth at the current position, and add nodes there. Every call
 * except clear can report failure through XmlException.
 */
package fr.pcsoft.wdjava.framework.xml.parser;

import fr.pcsoft.wdjava.framework.xml.XmlException;

import org.w3c.dom.Node;

public interface XmlNodeCursor {

    public boolean isAtEnd() throws XmlException;

    public boolean moveToNext() throws XmlException;

    public boolean moveToParent() throws XmlException;

    public boolean appendNode(Node childNode) throws XmlException;

    public boolean insertNode(Node childNode) throws XmlException;

    public void clear();

    public void reset(String nameSpace, boolean removeBlanks, int mode, int reserved, boolean isClone,
            int disinheritTag) throws XmlException;

    public int getIndex() throws XmlException;

    public String getName() throws XmlException;

    public String getValue() throws XmlException;

    public boolean isInRange(int minDepth, int maxDepth) throws XmlException;

    public int getDepth() throws XmlException;

}

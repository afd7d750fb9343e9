/*
 * Contract for a cursor over an XML tree. It reports the current position, depth, name, value and
 * line number, moves with seekTo, adds attributes, and appends or removes DOM nodes. Every method
 * except reset may throw XmlException.
 */
package fr.pcsoft.wdjava.xml.classic;

import fr.pcsoft.wdjava.xml.XmlException;

import org.w3c.dom.Node;

public interface XmlCursor {
	boolean isAtEnd() throws XmlException ;
	
	boolean isValid() throws XmlException;

	boolean hasChildren() throws XmlException;
	
	int getDepth() throws XmlException;
	
	boolean seekTo(int depth, int flag) throws XmlException;
	
	int getLineNumber() throws XmlException;

	String getName() throws XmlException;

	String getValue() throws XmlException;

	void addAttribute(String name, boolean isHtml, int from, int to, boolean isCData, int lineNumber) throws XmlException;

	void reset();
	
	boolean appendNode(Node node) throws XmlException;
	
	boolean removeNode(Node node) throws XmlException;

}

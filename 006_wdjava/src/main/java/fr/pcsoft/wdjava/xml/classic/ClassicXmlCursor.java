/*
 * Declares a cursor over an XML document: checks on its position and state, depth and index,
 * seeking to a line and column, reading text and values, writing elements, and reading or writing
 * DOM nodes. Every member except reset can throw XmlException.
 */
package fr.pcsoft.wdjava.xml.classic;

import fr.pcsoft.wdjava.xml.XmlException;

import org.w3c.dom.Node;

public interface ClassicXmlCursor
{
	boolean isAtEnd()
			throws XmlException;

	boolean isValid()
			throws XmlException;

	boolean isEmpty()
			throws XmlException;

	int getDepth()
			throws XmlException;

	boolean seekTo(int line,int col)
			throws XmlException;

	int getIndex()
			throws XmlException;

	String getText()
			throws XmlException;

	String getValue()
			throws XmlException;

	void writeElement(String s,boolean useDom,int stringClass,int xsByte,boolean bPreserve,int num)
			throws XmlException;

	void reset();

	boolean readNode(Node node)
			throws XmlException;

	boolean writeNode(Node node)
			throws XmlException;
}

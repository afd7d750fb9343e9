/*
 * Static serialization entry point taking a document, a context node, a namespace flag and a major
 * version; getElementText calls it with false and -1.
 */
package fr.pcsoft.wdjava.framework.xml;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class NodeSerializer
{
	/**
	 * Sérialisation d'un noeud XML
	 */
  public static String serialize(final Document pXmlDocument, final Node pContextNode, final boolean pForceXmlns, final int pMajorVersion) throws Exception
  {
  	return "";
  }
}

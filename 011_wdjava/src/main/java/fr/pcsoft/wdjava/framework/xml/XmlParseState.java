/*
 * Mutable holder for a parse step's context, node and flags.
 */
package fr.pcsoft.wdjava.framework.xml;

import org.w3c.dom.Node;

public class XmlParseState {
  XmlContext context=null;
  boolean finished=false;
  boolean accepted=true;
  Node node=null;
}

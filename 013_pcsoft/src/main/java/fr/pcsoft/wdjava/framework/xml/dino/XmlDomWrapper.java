package fr.pcsoft.wdjava.framework.xml.dino;

import org.w3c.dom.Node;

public interface XmlDomWrapper {
	Node getElementDOM();
	/**
	 * Renvoie le noeud XML père de ce noeud XML enfant.
	 *
	 * @return le noeud XML père de ce noeud XML enfant
	 */
	XmlDomWrapper getParent();
}

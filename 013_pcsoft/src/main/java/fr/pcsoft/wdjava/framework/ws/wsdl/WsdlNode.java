package fr.pcsoft.wdjava.framework.ws.wsdl;

import fr.pcsoft.wdjava.framework.xml.QName;

/**
 * Noeud de type WSDL.<br>
 */
public abstract class WsdlNode implements Node2 {
	/**
	 * Noeud parent
	 */
	private ServiceDefinition parent;

	/**
	 * Qualificateur XML
	 */
	private QName xmlNode;

	/**
	 * Constructeur de ce noeud
	 * 
	 * @param _xmlNode QName
	 */
	public WsdlNode(final QName _xmlNode) {
		parent = null;
		xmlNode = _xmlNode;
	}

	public void release() {
		parent = null;
		xmlNode = null;
	}

	public WsdlContext getContent() {
		return parent.getContent();
	}

	/**
	 * Retourne le qualificateur XML
	 * 
	 * @return QName
	 */
	public final QName getXmlNode() {
		return xmlNode;
	}

	/**
	 * Definit le noeud parent
	 * 
	 * @param _parent ServiceDefinition
	 */
	final void setParent(final ServiceDefinition _parent) {
		parent = _parent;
	}

	public ServiceDefinition getParent() {
		return parent;
	}
}

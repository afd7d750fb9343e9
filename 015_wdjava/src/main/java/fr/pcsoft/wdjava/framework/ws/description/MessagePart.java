/*
 * Describes one message part by namespace and element name, and finds its WSDL document through
 * the Binding stored as its parent message.
 */
package fr.pcsoft.wdjava.framework.ws.description;

public class MessagePart implements WsdlElement {
	private Binding	message		= null;
	private String	namespace	= "";
	private String	elementName	= "";

	public MessagePart(String namespace) {
		// Null becomes the empty string so getNamespace can be compared with equals, as
		// Message.findPart does, until clear sets it to null.
		this.namespace = namespace != null ? namespace : "";
	}

	public void clear() {
		message = null;
		namespace = null;
	}

	/**
	 * 
	 * @return l'espace de nom du paramètre
	 */
	public final String getNamespace() {
		return namespace;
	}

	final void setMessage(Binding message) {
		this.message = message;
	}

	/**
	 * 
	 * @return le message parent
	 */
	public final Binding getMessage() {
		return message;
	}

	/**
	 * 
	 * @return le document Wsdl parent
	 */
	public WsdlDocument getDocument() {
		return message != null ? message.getDocument() : null;
	}

	final void setElementName(String elementName) {
		this.elementName = elementName;
	}

	public final String getElementName() {
		return elementName;
	}

}

/*
 * Holds one part of a WSDL document under a single target namespace: a Service parent node and
 * four maps of operations, port types, bindings and messages keyed by qualified name. Each create
 * method builds the node, links it back to this section and stores it, creating its map on first
 * use. The find methods are plain map lookups that return null when nothing of that kind exists.
 * clear releases the Service and every stored node, then drops all maps.
 */
package fr.pcsoft.wdjava.framework.ws.description;

import fr.pcsoft.wdjava.framework.debug.DebugLog;
import fr.pcsoft.wdjava.framework.xml.QualifiedName;

import java.util.HashMap;
import java.util.Map;

public class WsdlSection implements WsdlElement {
	private WsdlDocument			document		= null;
	private String					targetNamespace	= "";
	private Service					parentNode		= null;
	/**
	 * Keys come from each node's getXmlElement at insertion; a second node with an equal name
	 * replaces the first in the map.
	 */
	private Map<QualifiedName,Operation>	operations		= null;
	private Map<QualifiedName,PortType>	portTypes			= null;
	private Map<QualifiedName,Binding>	bindings		= null;
	private Map<QualifiedName,Message>	messages		= null;
	private static final String[]	assertMessages	= new String[] { xorDecode(toXorChars("")), xorDecode(toXorChars("")) };	//$NON-NLS-1$ //$NON-NLS-2$

	public WsdlSection() {
		super();
	}

	/**
	 * Each owned node is cleared before its container is dropped, so afterwards the find methods
	 * return null and getDocument returns null.
	 */
	public void clear() {
		document = null;
		targetNamespace = null;

		if(parentNode != null) {
			parentNode.clear();
			parentNode = null;
		}
		if(operations != null) {
			for(Operation operation : operations.values()) {
				operation.clear();
			}
			operations.clear();
			operations = null;
		}
		if(portTypes != null) {
			for(PortType portType : portTypes.values()) {
				portType.clear();
			}
			portTypes.clear();
			portTypes = null;
		}
		if(bindings != null) {
			for(Binding binding : bindings.values()) {
				binding.clear();
			}
			bindings.clear();
			bindings = null;
		}
		if(messages != null) {
			for(Message message : messages.values()) {
				message.clear();
			}
			messages.clear();
			messages = null;
		}
	}

	/**
	 * 
	 * @return le document Wsdl parent
	 */
	public WsdlDocument getDocument() {
		return document;
	}

	final void setDocument(WsdlDocument document) {
		// DebugLog.log receives whether no document was set yet, but the new document is stored
		// either way.
		DebugLog.log(this.document == null, assertMessages[1]);
		this.document = document;
	}

	final void setTargetNamespace(String targetNamespace) {
		// Null becomes the empty string. The String-based create methods read this value when they
		// are called, so it must be set before them; nodes created earlier keep their old
		// namespace.
		this.targetNamespace = targetNamespace != null ? targetNamespace : "";	//$NON-NLS-1$
	}

	/**
	 * 
	 * @return l'espace de nom cible
	 */
	public String getTargetNamespace() {
		return targetNamespace;
	}

	final Service createParentNode() {
		Service node = new Service();
		node.setSection(this);
		setParentNode(node);
		return node;
	}

	private final void setParentNode(Service node) {
		// Only the first Service is kept: a later createParentNode still returns its new node,
		// already linked to this section, but getParentNode keeps returning the first.
		DebugLog.log(parentNode == null, assertMessages[0]);
		if(parentNode == null) {
			parentNode = node;
		}
	}

	/**
	 * 
	 * @return le noeud parent
	 */
	public final Service getParentNode() {
		return parentNode;
	}

	final Operation createOperation(String name) {
		// A null name is turned into an empty local name before it is qualified with the target
		// namespace.
		return createOperation(new QualifiedName(targetNamespace, name != null ? name : ""));//$NON-NLS-1$
	}

	final Operation createOperation(QualifiedName xmlElement) {
		Operation operation = new Operation(xmlElement);
		operation.setSection(this);
		putOperation(operation);
		return operation;
	}

	private final void putOperation(Operation operation) {
		if(operations == null) {
			operations = new HashMap<QualifiedName, Operation>();
		}
		operations.put(operation.getXmlElement(), operation);
	}

	final Operation findOperation(QualifiedName xmlElement) {
		if(operations == null) {
			return null;
		}
		return operations.get(xmlElement);
	}

	final PortType createPortType(String name){
		// Unlike createOperation(String), this passes the name on unchanged, null included.
		return createPortType(new QualifiedName(targetNamespace, name));
	}
	
	final PortType createPortType(QualifiedName xmlElement){
		PortType portType=new PortType(xmlElement);
		portType.setSection(this);
		putPortType(portType);
		return portType;
	}

	private final void putPortType(PortType service) {
		if(portTypes == null) {
			portTypes = new HashMap<QualifiedName, PortType>();
		}
		portTypes.put(service.getXmlElement(), service);
	}

	final PortType findPortType(QualifiedName xmlElement){
		if(portTypes==null) {
			return null;
		}
		return portTypes.get(xmlElement);
	}
	
	final Binding createBinding(String name){
		return createBinding(new QualifiedName(targetNamespace,name));
	}

	final Binding createBinding(QualifiedName xmlElement) {
		Binding binding = new Binding(xmlElement);
		binding.setSection(this);
		putBinding(binding);
		return binding;
	}

	private final void putBinding(Binding binding) {
		if(bindings == null) {
			bindings = new HashMap<QualifiedName, Binding>();
		}
		bindings.put(binding.getXmlElement(), binding);
	}

	final Binding findBinding(QualifiedName xmlElement){
		if(bindings==null) {
			return null;
		}
		return bindings.get(xmlElement);
	}

	final Message createMessage(String name) {
		Message message = new Message(new QualifiedName(targetNamespace, name));
		message.setSection(this);
		putMessage(message);
		return message;
	}

	private final void putMessage(Message message) {
		if(messages == null) {
			messages = new HashMap<QualifiedName, Message>();
		}
		messages.put(message.getXmlElement(), message);
	}

	final Message findMessage(QualifiedName xmlElement) {
		if(messages == null) {
			return null;
		}

		return messages.get(xmlElement);
	}

	// First step of decoding an obfuscated string constant
	private static char[] toXorChars(String src) {
		char[] result=src.toCharArray();
		if(result.length == 1){
			result[0]^=48;
		}
		return result;
	}

	// Second step: XOR each char with a 5-value rotating key
	private static String xorDecode(char[] chars) {
		// Works in place on the given array and interns the result, so equal constants share one
		// String.
		char[] result=chars;
		for(int i=0, len=chars.length;i<len;i++){
			result[i]^=i%5==0?84:i%5==1?65:i%5==2?82:i%5==3?95:48;
		}
		return new String(result).intern();
	}
}

/*
 * Holds the ports of a WSDL section as schema ElementNode objects and resolves names against them.
 * Lookups walk the ports in creation order and return the first hit; clear releases every port and
 * drops the list.
 */
package fr.pcsoft.wdjava.framework.ws.description;

import fr.pcsoft.wdjava.framework.ws.schema.ElementBase;
import fr.pcsoft.wdjava.framework.ws.schema.ElementNode;
import fr.pcsoft.wdjava.framework.ws.schema.TypeBase;
import fr.pcsoft.wdjava.framework.ws.schema.TypeRef;
import fr.pcsoft.wdjava.framework.xml.QualifiedName;

import java.util.LinkedList;

public class Service extends XmlNode {
	
	private LinkedList<ElementNode> ports = null;
	
	public Service(){
		super(new QualifiedName(""));		
	}

	public void clear() {
		super.clear();
		if(ports != null) {
			for(ElementNode port : ports) {
				port.release();
			}
			ports.clear();
			ports = null;
		}
	}

	public ElementNode createPort(String name) {
		ElementNode port = new ElementNode(name);
		port.setOwner(this);
		if(ports == null) {
			ports = new LinkedList<ElementNode>();
		}
		ports.add(port);
		return port;
	}

	public final TypeRef findPortOperation(Object name) {
		// A QualifiedName is used as given. Any other object becomes a name in each port's own
		// text namespace: for example, "Order" searched in a port whose text is "urn:x" becomes
		// {urn:x}Order.
		for(ElementNode port : ports) {
			TypeBase operation = port.getAttribute(
					name instanceof QualifiedName 
						? (QualifiedName)name
						: new QualifiedName(port.getText(),name.toString())
			);
			if(operation != null) {
				return operation;
			}
		}
		return null;
	}

	public final ElementBase findPortElement(Object name) {
		for(ElementNode port : ports) {
			ElementBase node = port.findNode(name instanceof QualifiedName ? (QualifiedName) name : new QualifiedName(port.getText(),name.toString()));
			if(node != null) {
				return node;
			}
		}
		return null;
	}
}

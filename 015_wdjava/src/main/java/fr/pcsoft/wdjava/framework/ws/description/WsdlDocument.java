/*
 * Root of a parsed WSDL description: a name, which getContent reads as a file path or URL, and an
 * ordered list of sections. Sections are added only through createSection, which links each one
 * back to the document. Every lookup tries the sections in creation order and returns the first
 * non-null result, qualifying plain names with each section's own target namespace. clear releases
 * every section and leaves name and sections null.
 */
package fr.pcsoft.wdjava.framework.ws.description;

import fr.pcsoft.wdjava.framework.ws.schema.ElementBase;
import fr.pcsoft.wdjava.framework.ws.schema.TypeDescriptor;
import fr.pcsoft.wdjava.framework.ws.schema.TypeRef;
import fr.pcsoft.wdjava.framework.xml.QualifiedName;

import java.util.LinkedList;

public class WsdlDocument {

	private String					name		= "";
	private LinkedList<WsdlSection>	sections	= new LinkedList<WsdlSection>();

	public WsdlDocument() {
		super();
	}

	public WsdlDocument(String name) {
		super();
		this.name = name;
	}

	public void clear() {
		name = null;

		if(sections != null) {
			for(WsdlSection section : sections) {
				section.clear();
			}
			sections.clear();
			sections = null;
		}
	}

	/**
	 *                
	 * @return the name of this wsdl file
	 */
	public final String getName() {
		return name;
	}

	public final void setName(String fileName) {
		name = fileName;
	}

	/**
	 * Le texte du document WSDL : celui du fichier (ou de l'URL) que nomme le document, vide s'il ne
	 * se lit pas.
	 */
	public final String getContent() {
		// An existing local file is read first; otherwise the name is opened as a URL. A malformed
		// URL or any read failure ends in the empty string.
		try {
			java.io.File file = new java.io.File(name);
			java.io.InputStream in = file.exists() ? new java.io.FileInputStream(file) : new java.net.URL(name).openStream();
			try {
				// The stream is decoded as UTF-8 whatever the document declares, and the finally
				// block closes it even when reading fails.
				return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
			} finally {
				in.close();
			}
		} catch(java.io.IOException e) {
			return "";
		}
	}

	public String toString() {
		return name;
	}

	final WsdlSection createSection() {
		WsdlSection section = new WsdlSection();
		section.setDocument(this);
		addSection(section);
		return section;
	}

	private final void addSection(WsdlSection section) {
		sections.add(section);
	}

	public final Message findMessage(String name) {
		for(WsdlSection section : sections) {
			// The same local name is tried in each section's namespace: with sections for urn:a
			// and urn:b, "M" is looked up as {urn:a}M, then {urn:b}M.
			Message message = section.findMessage(new QualifiedName(section.getTargetNamespace(),name));
			if(message != null) {
				return message;
			}
		}
		return null;
	}

	final Operation findOperation(String name) {
		for(WsdlSection section : sections) {
			Operation operation = section.findOperation(new QualifiedName(section.getTargetNamespace(), name));
			if(operation != null) {
				return operation;
			}
		}
		return null;
	}
	
	final Operation findOperation(QualifiedName name){
		for(WsdlSection section : sections){
			Operation operation=section.findOperation(name);
			if(operation!=null){
				return operation;
			}
		}
		return null;
	}
	
	final PortType findPortType(Object object){
		for(WsdlSection section : sections){
			PortType portType=section.findPortType(object instanceof QualifiedName ? (QualifiedName)object : new QualifiedName(section.getTargetNamespace(), object.toString()));
			if(portType!=null){
				return portType;
			}
		}
		return null;
	}

	final Binding findBinding(Object object){
		for(WsdlSection section : sections){
			Binding binding=section.findBinding(object instanceof QualifiedName ? (QualifiedName)object : new QualifiedName(section.getTargetNamespace(), object.toString()));
			if(binding!=null){
				return binding;
			}
		}
		return null;
	}

	public final TypeRef findTypeRef(QualifiedName xmlElement) {
		// Built-in schema type names are resolved from their local name alone, without touching
		// any section; other names are searched in each section's Service.
		if(TypeDescriptor.isTypeElement(xmlElement)) {
			return TypeDescriptor.fromString(xmlElement.getLocalName());
		}
		for(WsdlSection section : sections) {
			TypeRef type = section.getParentNode().findPortOperation(xmlElement);
			if(type != null) {
				return type;
			}
		}
		return null;
	}

	public final ElementBase findType(Object name) {
		for(WsdlSection section : sections) {
			ElementBase node = section.getParentNode().findPortElement(name);
			if(node != null) {
				return node;
			}
		}
		return null;
	}

}

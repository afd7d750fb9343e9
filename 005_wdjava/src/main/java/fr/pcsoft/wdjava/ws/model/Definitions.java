/*
 * Collects schemas made by createService and searches them in creation order, returning the first
 * type or element found. Plain-string names are qualified with each schema's namespace in turn,
 * and names in the XML Schema namespace resolve to built-in types.
 */
package fr.pcsoft.wdjava.ws.model;

import fr.pcsoft.wdjava.ws.model.schema.BuiltinType;
import fr.pcsoft.wdjava.ws.model.schema.ElementDecl;
import fr.pcsoft.wdjava.ws.model.schema.Schema;
import fr.pcsoft.wdjava.ws.model.schema.SchemaType;
import fr.pcsoft.wdjava.xml.QualifiedName;

import java.util.LinkedList;

public class Definitions extends ServiceNode {

	private LinkedList<Schema>	services	= null;

	public Definitions() {
		super(new QualifiedName(""));
	}

	@Override
	public void reset() {
		super.reset();

		if (services != null) {
			for (Schema service : services) {
				service.reset();
			}
			services.clear();
			services = null;
		}
	}

	public Schema createService(String name) {
		Schema service = new Schema(name);
		service.setOwner(this);

		if (services == null)
			services = new LinkedList<Schema>();

		services.add(service);

		return service;
	}

	/**
	 * A non-QualifiedName argument is turned into text and paired with each schema's namespace in
	 * turn. For example, "Order" is tried as a different qualified name in every schema.
	 */
	public final SchemaType findPartType(Object wrapperElt) {
		for (Schema service : services) {
			SchemaType pt = service.findType(wrapperElt instanceof QualifiedName ? (QualifiedName) wrapperElt : new QualifiedName(service.getNamespace(), wrapperElt.toString()));
			if (pt != null)
				return pt;
		}

		return null;
	}

	public final ElementDecl findPartValue(Object eltName) {
		for (Schema service : services) {
			ElementDecl pv = service.findElement(eltName instanceof QualifiedName ? (QualifiedName) eltName : new QualifiedName(service.getNamespace(), eltName.toString()));
			if (pv != null)
				return pv;
		}

		return null;
	}

	/** The types of every schema here, and the XML Schema built-in types. */
	public final Definitions getTypeRegistry() {
		return this;
	}

	/**
	 * Built-in names are answered first, so no schema is consulted for a name in the XML Schema
	 * namespace. With no schema created, the result is null.
	 */
	public final SchemaType find(QualifiedName typeName) {
		if (XSD_NAMESPACE.equals(typeName.getNamespace()))
			return BuiltinType.forName(typeName.getLocalName());
		return services != null ? findPartType(typeName) : null;
	}

	public static final String XSD_NAMESPACE = "http://www.w3.org/2001/XMLSchema";
}

/*
 * Parses a WSDL document with a namespace-aware DOM parser and fills a WsdlDocument in a fixed
 * order: schemas, then messages, portTypes, bindings and services. Each later section is linked by
 * qualified name to objects an earlier one created, so that order is needed. Imported or included
 * schemas are read recursively before the schema that names them, and the loaded set keeps each
 * location from being read twice. Once every schema is read, each is disposed so its complex types
 * gather their elements. Loading tries a project resource first, then opens the path as a URL.
 */
package fr.pcsoft.wdjava.ws.model;

import fr.pcsoft.wdjava.core.resource.ResourceLocator;
import fr.pcsoft.wdjava.ws.WsException;
import fr.pcsoft.wdjava.ws.model.schema.BuiltinType;
import fr.pcsoft.wdjava.ws.model.schema.ComplexType;
import fr.pcsoft.wdjava.ws.model.schema.ContentModel;
import fr.pcsoft.wdjava.ws.model.schema.ElementDecl;
import fr.pcsoft.wdjava.ws.model.schema.ParticleList;
import fr.pcsoft.wdjava.ws.model.schema.Schema;
import fr.pcsoft.wdjava.ws.soap.SoapVersion;
import fr.pcsoft.wdjava.xml.QualifiedName;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * Lit une description WSDL 1.1 et les schémas qu'elle importe dans le modèle (WsdlDocument).
 * Un document déclaré comme fichier associé du projet (URL vers ressource) est lu dans la
 * ressource ; sinon il est chargé depuis son URL.
 */
public class WsdlReader
{
	/**
	 * Namespaces compared with element namespace URIs while walking the tree; SOAP12_NS marks a
	 * binding as SOAP 1.2.
	 */
	public static final String WSDL_NS = "http://schemas.xmlsoap.org/wsdl/";
	public static final String XSD_NS = "http://www.w3.org/2001/XMLSchema";
	public static final String SOAP12_NS = "http://schemas.xmlsoap.org/wsdl/soap12/";
	public static final String SOAP_ENC_NS = "http://schemas.xmlsoap.org/soap/encoding/";
	/** Les tableaux SOAP encodés (soapenc:Array, son attribut arrayType, wsdl:arrayType). */
	public static final QualifiedName ARRAY_TYPE = new QualifiedName(SOAP_ENC_NS, "Array");
	public static final QualifiedName ARRAY_TYPE_REF = new QualifiedName(SOAP_ENC_NS, "arrayType");
	public static final QualifiedName ARRAY_ITEM_TYPE = new QualifiedName(WSDL_NS, "arrayType");

	/**
	 * Schema locations already read; it lives as long as the reader, so repeated or cyclic imports
	 * are read only once.
	 */
	private final Set<String> loaded = new HashSet<String>();
	/**
	 * Every schema created, imported ones included, so that dispose can run on all of them after
	 * reading.
	 */
	private final List<Schema> schemas = new ArrayList<Schema>();

	public WsdlDocument read(String path) throws WsException
	{
		byte[] text = load(path);
		Element root = parse(text, path);
		WsdlDocument doc = new WsdlDocument();
		doc.setName(path);
		// The raw bytes are also kept as text decoded as UTF-8, whatever encoding the parser
		// found.
		doc.setSource(new String(text, StandardCharsets.UTF_8));
		ServiceDefinition frag = doc.createFragment();
		String tns = root.getAttribute("targetNamespace");
		frag.setNamespace(tns);

		Definitions types = frag.createPortType();
		for (Element t : children(root, WSDL_NS, "types"))
			for (Element s : children(t, XSD_NS, "schema"))
				readSchema(s, types);
		// Disposing only after all schemas are read lets a complex type gather elements declared
		// in a schema read later.
		for (Schema s : schemas)
			s.dispose();

		for (Element m : children(root, WSDL_NS, "message"))
		{
			PortType message = frag.createOperation(m.getAttribute("name"));
			for (Element p : children(m, WSDL_NS, "part"))
				message.createOperation(p.getAttribute("name")).setType(qname(p, p.hasAttribute("element") ? "element" : "type"));
		}
		for (Element pt : children(root, WSDL_NS, "portType"))
		{
			Service portType = frag.createBinding(pt.getAttribute("name"));
			for (Element o : children(pt, WSDL_NS, "operation"))
			{
				Operation op = portType.createPort(o.getAttribute("name"));
				for (Element in : children(o, WSDL_NS, "input"))
				{
					QualifiedComponent input = new QualifiedComponent(in.getAttribute("name"));
					// Input and output are tied to messages by qualified name, so the messages
					// must already exist at this point.
					input.setOwner(frag.findOperation(qname(in, "message")));
					op.setInput(input);
				}
				for (Element out : children(o, WSDL_NS, "output"))
				{
					NamedElement output = new NamedElement(out.getAttribute("name"));
					output.setOwner(frag.findOperation(qname(out, "message")));
					op.setOutput(output);
				}
			}
		}
		for (Element b : children(root, WSDL_NS, "binding"))
		{
			SoapBinding binding = frag.createMessage(b.getAttribute("name"));
			binding.setService(frag.findBinding(qname(b, "type")));
			// Any namespace matches here, so both SOAP 1.1 and 1.2 binding children are read; the
			// last one decides the version and style.
			for (Element sb : children(b, null, "binding"))
			{
				binding.setVersion(SOAP12_NS.equals(sb.getNamespaceURI()) ? SoapVersion.VERSION_12 : SoapVersion.VERSION_11);
				if (sb.hasAttribute("style"))
					binding.setStyle(sb.getAttribute("style"));
			}
			for (Element o : children(b, WSDL_NS, "operation"))
			{
				WsdlBindingOperation op = binding.createOperation(o.getAttribute("name"));
				// The binding operation is tied to the portType operation of the same name, when
				// the binding's type was found.
				if (binding.getService() != null)
					op.setOperation(binding.getService().findPort(op.getName(), null, null));
				// The SOAP operation child may override the binding's style for this operation and
				// give its SOAPAction.
				for (Element so : children(o, null, "operation"))
				{
					if (so.hasAttribute("soapAction"))
						op.setSoapAction(so.getAttribute("soapAction"));
					if (so.hasAttribute("style"))
						op.setStyle(so.getAttribute("style"));
				}
			}
		}
		for (Element s : children(root, WSDL_NS, "service"))
		{
			Messages service = frag.createMessages(s.getAttribute("name"));
			for (Element p : children(s, WSDL_NS, "port"))
			{
				Message port = service.createMessage(p.getAttribute("name"));
				// Each port is tied to its binding by qualified name and takes the WSDL's target
				// namespace; with several address children, the last one wins.
				port.setOwner(frag.findMessage(qname(p, "binding")));
				port.setNamespace(tns);
				for (Element a : children(p, null, "address"))
					port.setAddress(a.getAttribute("location"));
			}
		}
		return doc;
	}

	private void readSchema(Element s, Definitions types) throws WsException
	{
		for (Element i : children(s, XSD_NS, null))
		{
			// The location is resolved against this schema document's URI, which parse sets to the
			// path it was loaded from; an empty schemaLocation stays empty and is skipped.
			String location = resolve(s.getOwnerDocument().getDocumentURI(), i.getAttribute("schemaLocation"));
			// loaded.add is false for a location already read, which stops import cycles.
			if ((i.getLocalName().equals("import") || i.getLocalName().equals("include")) && location.length() > 0 && loaded.add(location))
				readSchema(parse(load(location), location), types);
		}
		Schema schema = types.createService(s.getAttribute("targetNamespace"));
		schema.setQualified("qualified".equals(s.getAttribute("elementFormDefault")));
		schemas.add(schema);
		for (Element c : children(s, XSD_NS, null))
		{
			String name = c.getAttribute("name");
			switch (c.getLocalName())
			{
				case "element":
					readElement(c, schema, true);
					break;
				case "complexType":
					readComplexType(c, schema, name, true);
					break;
				case "simpleType":
					// A simple type is created only from a restriction child, with the base type
					// name as its value name; one without a restriction creates nothing.
					for (Element r : children(c, XSD_NS, "restriction"))
						schema.createSimpleType(name, true).setValueName(qname(r, "base"));
					break;
				default:
					break;
			}
		}
	}

	private ElementDecl readElement(Element e, Schema schema, boolean global)
	{
		ElementDecl decl = schema.createElement(e.getAttribute("name"), global);
		if (e.hasAttribute("minOccurs"))
			decl.setMinOccurs(Integer.parseInt(e.getAttribute("minOccurs")));
		if (e.hasAttribute("maxOccurs"))
			decl.setMaxOccurs("unbounded".equals(e.getAttribute("maxOccurs")) ? ElementDecl.NONE : Integer.parseInt(e.getAttribute("maxOccurs")));
		decl.setNillable("true".equals(e.getAttribute("nillable")));
		// A named type is stored as a name to resolve later, an inline complexType is read as an
		// anonymous type named after the element, and an element with neither gets the built-in
		// string type.
		if (e.hasAttribute("type"))
			decl.setTypeName(qname(e, "type"));
		else if (!children(e, XSD_NS, "complexType").isEmpty())
			decl.setResolvedType(readComplexType(children(e, XSD_NS, "complexType").get(0), schema, decl.getNameString(), false));
		else
			decl.setResolvedType(BuiltinType.forName("string"));
		return decl;
	}

	private ComplexType readComplexType(Element c, Schema schema, String name, boolean global)
	{
		ComplexType type = schema.createComplexType(name, global);
		readParticles(c, type.createContentModel(), schema);
		return type;
	}

	private void readParticles(Element parent, ParticleList particles, Schema schema)
	{
		for (Element c : children(parent, XSD_NS, null))
		{
			switch (c.getLocalName())
			{
				case "sequence":
				case "all":
				case "choice":
					// The all group is treated like sequence; only choice gets a choice model.
					// Direct element children go into the model, then the group is walked again so
					// nested groups add their own models. For example, a sequence holding element
					// a and a choice holding b yields a sequence model with a, then a choice model
					// with b, both in the same flat list.
					ContentModel model = c.getLocalName().equals("choice") ? particles.addChoice() : particles.addSequence();
					for (Element e : children(c, XSD_NS, "element"))
						model.addElement(readElement(e, schema, false));
					readParticles(c, particles, schema);
					break;
				case "complexContent":
					readParticles(c, particles, schema);
					break;
				case "extension":
				case "restriction":
					// Extension or restriction adds a sequence named after the base type, followed
					// by the particles declared inside it.
					particles.addSequence().setName(qname(c, "base"));
					readParticles(c, particles, schema);
					break;
				default:
					break;
			}
		}
	}

	private static String resolve(String base, String location)
	{
		if (location.length() == 0)
			return location;
		try
		{
			// A location xsd/t.xsd against a base ending in /ws/main.wsdl gives the same base
			// ending in /ws/xsd/t.xsd; if the base or location is not a valid URL, the location is
			// returned unchanged.
			return new URL(new URL(base), location).toString();
		}
		catch (MalformedURLException e)
		{
			return location;
		}
	}

	private static QualifiedName qname(Element e, String attribute)
	{
		String value = e.getAttribute(attribute);
		int colon = value.indexOf(':');
		// A prefixed value looks up that prefix's namespace in scope, and an unprefixed one looks
		// up the default namespace. For tns:Foo the result is tns's namespace with local name Foo;
		// with no colon, indexOf gives -1 and substring(0) keeps the whole value.
		String ns = e.lookupNamespaceURI(colon < 0 ? null : value.substring(0, colon));
		return new QualifiedName(ns, value.substring(colon + 1));
	}

	/** The child elements of that namespace (any with null) and local name (any with null). */
	private static List<Element> children(Element parent, String ns, String localName)
	{
		List<Element> list = new ArrayList<Element>();
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
		{
			// Only direct children are checked, never deeper descendants.
			if (n instanceof Element && (ns == null || ns.equals(n.getNamespaceURI())) && (localName == null || localName.equals(n.getLocalName())))
				list.add((Element) n);
		}
		return list;
	}

	private static byte[] load(String path) throws WsException
	{
		try
		{
			// Project resources are tried first, and only when none matches is the path opened as
			// a URL; a read failure or malformed URL becomes a WsException carrying the path.
			InputStream in = ResourceLocator.openResourceStream(path);
			if (in == null)
				in = new URL(path).openStream();
			try (InputStream s = in)
			{
				return s.readAllBytes();
			}
		}
		catch (IOException e)
		{
			throw new WsException(path + ": " + e);
		}
	}

	private static Element parse(byte[] text, String path) throws WsException
	{
		try
		{
			DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
			f.setNamespaceAware(true);
			DocumentBuilder b = f.newDocumentBuilder();
			// Every external entity or DTD resolves to empty text, so the parser never reads them.
			b.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
			Document d = b.parse(new ByteArrayInputStream(text));
			// The path becomes the document URI so that resolve can find imports relative to it.
			d.setDocumentURI(path);
			return d.getDocumentElement();
		}
		catch (Exception e)
		{
			throw new WsException(path + ": " + e);
		}
	}
}

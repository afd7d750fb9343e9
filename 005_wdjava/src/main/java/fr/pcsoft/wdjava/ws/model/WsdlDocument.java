/*
 * Root of a loaded WSDL model: load reads a path through WsdlReader, and the document holds
 * ServiceDefinition fragments in creation order. Lookups for messages, port types, services,
 * bindings, part types and part values walk those fragments in order and return the first non-null
 * result. Plain-string names are qualified with each fragment's namespace in turn, while
 * QualifiedName arguments are used unchanged.
 */
package fr.pcsoft.wdjava.ws.model;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.ErrorMessages;
import fr.pcsoft.wdjava.ws.WsException;
import fr.pcsoft.wdjava.ws.model.schema.BuiltinType;
import fr.pcsoft.wdjava.ws.model.schema.ElementDecl;
import fr.pcsoft.wdjava.ws.model.schema.SchemaType;
import fr.pcsoft.wdjava.xml.QualifiedName;

import java.util.LinkedList;

public class WsdlDocument {

	private static final String	ERROR_KEY	= decode(toChars(""));

	private String				name		= "";

	/**
	 * Created eagerly, unlike the other lists in this package, and set to null only by reset.
	 */
	private LinkedList<ServiceDefinition>	fragments	= new LinkedList<ServiceDefinition>();

	WsdlDocument() {}

	/**
	 * A WsException raises an error carrying the reader's code, a message formatted from ERROR_KEY
	 * and the path, and the exception text. If raiseError returns, the result is null.
	 */
	public static final WsdlDocument load(String path) {
		WsdlReader reader = new WsdlReader();

		try {
			return reader.read(path);
		} catch (WsException e) {
			WDErreurManager.raiseError(e.getErrorCode(), new String[] { ErrorMessages.formatMessage(ERROR_KEY, path), e.getMessage() });
		}

		return null;
	}

	public void reset() {
		name = null;

		if (fragments != null) {
			for (ServiceDefinition f : fragments) {
				f.reset();
			}
			fragments.clear();
			fragments = null;
		}
	}

	public final String getName() {
		return name;
	}

	private String source = "";

	/** The text of the WSDL. */
	public final String getSource() {
		return source;
	}

	final void setSource(String s) {
		source = s;
	}

	public final void setName(String n) {
		name = n;
	}

	@Override
	public String toString() {
		return name;
	}

	final ServiceDefinition createFragment() {
		ServiceDefinition d = new ServiceDefinition();
		d.setOwner(this);
		addFragment(d);
		return d;
	}

	private final void addFragment(ServiceDefinition fragment) {
		fragments.add(fragment);
	}

	public final Messages findMessages(String portTypeName) {
		for (ServiceDefinition fragment : fragments) {
			// For example, with fragments in namespaces A and B, the name "Calc" is tried as
			// {A}Calc and then as {B}Calc.
			Messages msgs = fragment.findMessages(new QualifiedName(fragment.getNamespace(), portTypeName));
			if (msgs != null)
				return msgs;
		}

		return null;
	}

	final PortType findPortType(String portTypeName) {
		for (ServiceDefinition fragment : fragments) {
			PortType pt = fragment.findOperation(new QualifiedName(fragment.getNamespace(), portTypeName));
			if (pt != null)
				return pt;
		}

		return null;
	}

	/**
	 * Takes the name as given, so it matches only in a fragment holding that exact namespace.
	 */
	final PortType findPortType(QualifiedName element) {
		for (ServiceDefinition fragment : fragments) {
			PortType pt = fragment.findOperation(element);
			if (pt != null)
				return pt;
		}

		return null;
	}

	final Service findService(Object name) {

		for (ServiceDefinition fragment : fragments) {
			Service ds = fragment.findBinding(name instanceof QualifiedName ? (QualifiedName) name : new QualifiedName(fragment.getNamespace(), name.toString()));
			if (ds != null)
				return ds;
		}

		return null;
	}

	final SoapBinding findBinding(Object name) {
		for (ServiceDefinition fragment : fragments) {
			SoapBinding binding = fragment.findMessage(name instanceof QualifiedName ? (QualifiedName) name : new QualifiedName(fragment.getNamespace(), name.toString()));
			if (binding != null)
				return binding;
		}

		return null;
	}

	/**
	 * Special built-in names are answered by BuiltinType before any fragment is searched.
	 * Otherwise each fragment's getPortType result resolves the name.
	 */
	public final SchemaType findPartType(QualifiedName eltName) {
		if (BuiltinType.isSpecialName(eltName)) {
			return BuiltinType.forName(eltName.getName());
		}

		for (ServiceDefinition fragment : fragments) {
			SchemaType pt = fragment.getPortType().findPartType(eltName);
			if (pt != null)
				return pt;
		}

		return null;
	}

	public final ElementDecl findPartValue(Object eltName) {
		for (ServiceDefinition fragment : fragments) {
			ElementDecl pv = fragment.getPortType().findPartValue(eltName);
			if (pv != null)
				return pv;
		}

		return null;
	}

	// Decoding of the obfuscated string constants
	private static char[] toChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length == 1) {
			chars[0] ^= 1;
		}
		return chars;
	}

	/**
	 * Each character is XORed with one of five keys picked by its index modulo 5. The string is
	 * interned so that equal constants share one instance.
	 */
	private static String decode(char[] chars) {
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 22;
					break;
				case 1:
					key = 103;
					break;
				case 2:
					key = 41;
					break;
				case 3:
					key = 98;
					break;
				default:
					key = 1;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}

/*
 * Describes a SOAP binding: its SoapVersion (VERSION_11 by default), its style (RPC by default),
 * an encoded flag, a linked service and an ordered list of binding operations. Each operation is
 * created through createOperation, which links it back to this binding. The list exists only after
 * the first operation, so getOperations returns null until then. reset clears the service and
 * every operation.
 */
package fr.pcsoft.wdjava.ws.model;

import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.ws.soap.SoapVersion;
import fr.pcsoft.wdjava.xml.QualifiedName;

import java.util.Iterator;
import java.util.LinkedList;

public class SoapBinding extends ServiceNode {

	private static final String	MESSAGE									= decode(toChars(""));

	public static final String			DOCUMENT_STYLE						= decode(toChars(""));
	public static final String			RPC_STYLE								= decode(toChars(""));

	private Service									service									= null;
	private LinkedList<WsdlBindingOperation>		operations			= null;

	private boolean									encoded									= false;

	private SoapVersion							version									= SoapVersion.VERSION_11;

	private BindingStyle							style										= BindingStyle.RPC;

	public SoapBinding(QualifiedName owner) {
		super(owner);
	}

	@Override
	public void reset() {
		super.reset();

		service = null;
		if (operations != null) {
			for (WsdlBindingOperation ops : operations) {
				ops.reset();
			}
			operations.clear();
			operations = null;
		}
	}

	final void setEncoded(boolean n) {
		encoded = n;
	}

	public final boolean isEncoded() {
		return encoded;
	}

	final void setVersion(SoapVersion v) {
		version = v;
	}

	public final SoapVersion getVersion() {
		return version;
	}

	final void setService(Service s) {
		service = s;
	}

	public final Service getService() {
		return service;
	}

	/**
	 * A null value leaves the current style unchanged. A value equal to DOCUMENT_STYLE, ignoring
	 * case, selects DOCUMENT, and anything else selects RPC. Whether the value matched RPC_STYLE
	 * is passed to the debug log.
	 */
	final void setStyle(String v) {
		if (v != null) {
			if (v.equalsIgnoreCase(DOCUMENT_STYLE))
				style = BindingStyle.DOCUMENT;
			else {
				DebugLog.logMessage(v.equalsIgnoreCase(RPC_STYLE), MESSAGE);
				style = BindingStyle.RPC;
			}
		}
	}

	public BindingStyle getStyle() {
		return style;
	}

	final WsdlBindingOperation createOperation(String name) {
		WsdlBindingOperation ops = new WsdlBindingOperation(name);
		ops.setSoapBinding(this);
		addOperation(ops);

		return ops;
	}

	private final void addOperation(WsdlBindingOperation o) {
		if (operations == null)
			operations = new LinkedList<WsdlBindingOperation>();

		operations.add(o);
	}

	public final Iterator<WsdlBindingOperation> getOperations() {
		return operations != null ? operations.iterator() : null;
	}

	// Decoding of the obfuscated string constants
	private static char[] toChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length == 1) {
			chars[0] ^= 0x75;
		}
		return chars;
	}

	/**
	 * Each character is XORed with one of five keys chosen by its index modulo 5, and the result
	 * is interned.
	 */
	private static String decode(char[] chars) {
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 48;
					break;
				case 1:
					key = 42;
					break;
				case 2:
					key = 77;
					break;
				case 3:
					key = 34;
					break;
				default:
					key = 117;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}

/*
 * Keeps operations keyed by name, each created here and linked back to this node. An operation is
 * found by its name plus optional input and output names. The map is created on the first
 * createPort and dropped by reset.
 */
package fr.pcsoft.wdjava.ws.model;

import fr.pcsoft.wdjava.xml.QualifiedName;

import java.util.HashMap;
import java.util.Map;

public class Service extends ServiceNode {

	private Map<String, Operation>	ports		= null;

	private boolean					encoded		= false;

	public Service(QualifiedName owner) {
		super(owner);
	}

	@Override
	public void reset() {
		super.reset();
		if (ports != null) {
			for (Operation ops : ports.values()) {
				ops.reset();
			}
			ports.clear();
			ports = null;
		}
	}

	final void setEncoded(boolean n) {
		encoded = n;
	}

	public final boolean isEncoded() {
		return encoded;
	}

	final Operation createPort(String name) {
		Operation ops = new Operation(name);
		ops.setBinding(this);
		addPort(ops);

		return ops;
	}

	private final void addPort(Operation o) {
		if (ports == null)
			ports = new HashMap<String, Operation>();

		// Keys are names, so a second operation with the same name replaces the first in the map.
		ports.put(o.getName(), o);
	}

	/**
	 * A null soapVersion or soapInterface skips that check, and a failed check continues the scan.
	 * For example, with an input named "" and a getWrappedName of "req", a soapVersion named "req"
	 * matches.
	 */
	public Operation findPort(String portTypeName, Named soapVersion, Named2 soapInterface) {
		if (ports == null)
			return null;

		for (Operation ops : ports.values()) {
			if (ops.getName().equals(portTypeName)) {
				// An empty input/output name is matched against the operation's own names instead
				if (soapVersion != null) {
					QualifiedComponent messageInput = ops.getInput();
					if (messageInput == null || (!soapVersion.getName().equals(messageInput.getName()) && (!messageInput.getName().equals("") || !soapVersion.getName().equals(
							ops.getWrappedName()))))
						continue;
				}

				if (soapInterface != null) {
					NamedElement messageOutput = ops.getOutput();
					if (messageOutput == null || (!soapInterface.getName().equals(messageOutput.getName()) && (!messageOutput.getName().equals("") || !soapInterface.getName().equals(
							ops.getSoapName()))))
						continue;
				}

				return ops;
			}
		}

		return null;
	}
}

/*
 * Owns an ordered list of OperationParameter entries, each created here and linked back to this
 * node before being appended. The list exists only after the first createOperation, so until then
 * size reports 0 and getOperation and iterator return null. reset clears every entry and drops the
 * list.
 */
package fr.pcsoft.wdjava.ws.model;

import fr.pcsoft.wdjava.xml.QualifiedName;

import java.util.Iterator;
import java.util.LinkedList;

public class PortType extends ServiceNode {

	private LinkedList<OperationParameter>	operations	= null;

	private boolean					encoded				= false;

	public PortType(QualifiedName owner) {
		super(owner);
	}

	@Override
	public void reset() {
		super.reset();

		if (operations != null) {
			for (OperationParameter ops : operations) {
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

	final OperationParameter createOperation(String name) {
		OperationParameter ops = new OperationParameter(name);
		ops.setOperation(this);
		addOperation(ops);
		return ops;
	}

	public final int size() {
		return operations != null ? operations.size() : 0;
	}

	/**
	 * Out-of-range indexes, e.g. -1 or size(), give null instead of throwing.
	 */
	public final OperationParameter getOperation(int index) {
		return (operations == null || index < 0 || index >= operations.size()) ? null : operations.get(index);
	}

	private final void addOperation(OperationParameter o) {
		if (operations == null)
			operations = new LinkedList<OperationParameter>();

		operations.add(o);
	}

	public Iterator<OperationParameter> iterator() {
		return operations != null ? operations.iterator() : null;
	}
}

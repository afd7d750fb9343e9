/*
 * Models a WSDL operation: a one-way flag plus an ordered, lazily created list of parameters.
 * createParameter links each new Parameter back to this operation before appending it, and clear
 * releases them all and drops the list.
 */
package fr.pcsoft.wdjava.framework.ws.description;

import fr.pcsoft.wdjava.framework.xml.QualifiedName;

import java.util.Iterator;
import java.util.LinkedList;

public class Operation extends XmlNode {
	private LinkedList<Parameter>	parameters	= null;
	private boolean						oneWay	= false;

	public Operation(QualifiedName name) {
		super(name);
	}

	public void clear() {
		super.clear();
		if(parameters != null) {
			for(Parameter parameter : parameters) {
				parameter.clear();
			}
			parameters.clear();
			parameters = null;
		}
	}

	final void setOneWay(boolean oneWay) {
		this.oneWay = oneWay;
	}

	/**
	 * 
	 * @return <code>true</code> si l'opération se fait en mode <i>oneway</i> sinon <code>false</code>
	 */
	public final boolean isOneWay() {
		return oneWay;
	}

	final Parameter createParameter(String name) {
		Parameter parameter = new Parameter(name);
		parameter.setOperation(this);
		addParameter(parameter);
		return parameter;
	}

	public final Parameter getParameter(int index) {
		// Negative or out-of-range indexes, and an operation without parameters, give null instead
		// of throwing. LinkedList.get walks the list, so an indexed loop costs quadratic time.
		return parameters != null && index >= 0 && index < parameters.size() ? (Parameter) parameters.get(index) : null;
	}

	public final int getParameterCount() {
		return parameters != null ? parameters.size() : 0;
	}

	private final void addParameter(Parameter parameter) {
		if(parameters == null) {
			parameters = new LinkedList<Parameter>();
		}
		parameters.add(parameter);
	}

	/**
	 * Returns null, not an empty iterator, when no parameter exists; getParameterCount can be
	 * tested first.
	 */
	public Iterator<Parameter> getParameters(){
		if(parameters!=null){
			return parameters.iterator();
		}
		return null;
	}
}

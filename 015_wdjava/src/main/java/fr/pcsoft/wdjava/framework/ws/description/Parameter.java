/*
 * Describes one operation parameter: a name that starts non-null, the owning Operation, and the
 * qualified XML element it maps to, which can be set only once.
 */
package fr.pcsoft.wdjava.framework.ws.description;

import fr.pcsoft.wdjava.framework.debug.DebugLog;
import fr.pcsoft.wdjava.framework.xml.QualifiedName;

public class Parameter implements WsdlElement {
	private Operation		operation	= null;
	private String			name		= "";
	private QualifiedName	xmlElement	= null;
	private static final String xmlElementMessage=xorDecode(toXorChars(""));
	
	public Parameter(String name) {
		this.name = name != null ? name : "";
	}

	public void clear() {
		operation = null;
		name = null;
	}

	/**
	 * 
	 * @return le nom du paramètre
	 */
	public final String getName() {
		return name;
	}

	final void setXmlElement(QualifiedName xmlElement) {
		// The element is accepted only while none is stored; DebugLog.log receives whether that
		// held, and later calls are ignored. Passing null keeps the slot open for a later call.
		DebugLog.log(this.xmlElement == null, xmlElementMessage);
		if(this.xmlElement == null) {
			this.xmlElement = xmlElement;
		}		
	}

	public final QualifiedName getXmlElement() {
		return xmlElement;
	}

	final void setOperation(Operation operation) {
		this.operation = operation;
	}

	public final Operation getOperation() {
		return operation;
	}

	public WsdlDocument getDocument() {
		// Delegates to the owning operation, so setOperation must have run first.
		return operation.getDocument();
	}

	// First step of decoding an obfuscated string constant
	private static char[] toXorChars(String src) {
		char[] result=src.toCharArray();
		if(result.length == 1){
			result[0]^=40;
		}
		return result;
	}

	// Second step: XOR each char with a 5-value rotating key
	private static String xorDecode(char[] chars) {
		// Works in place on the given array and interns the result.
		char[] result=chars;
		for(int i=0, len=chars.length;i<len;i++){
			result[i]^=i%5==0?127:i%5==1?80:i%5==2?62:i%5==3?22:40;
		}
		return new String(result).intern();
	}
}

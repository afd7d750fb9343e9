/*
 * Models a WSDL binding: it records whether it is SOAP, its SOAP version and its style, and owns
 * an ordered list of BindingOperation objects. Operations are made only through createOperation,
 * which links each one back to this binding before appending it. clear releases every operation
 * and drops the list, so getOperations returns null afterwards, just as it does before the first
 * operation exists.
 */
package fr.pcsoft.wdjava.framework.ws.description;

import fr.pcsoft.wdjava.framework.debug.DebugLog;
import fr.pcsoft.wdjava.framework.xml.QualifiedName;
import fr.pcsoft.wdjava.ws.model.BindingStyle;
import fr.pcsoft.wdjava.ws.soap.SoapVersion;

import java.util.Iterator;
import java.util.LinkedList;

public class Binding extends XmlNode {

	private PortType		portType		= null;
	private LinkedList<BindingOperation> operationList	= null;
	/**
	 * These defaults apply until the builder calls the setters: not SOAP, SOAP 1.1 and RPC style.
	 */
	private boolean	soapFlag		= false;
	private SoapVersion		version			= SoapVersion.VERSION_11;
	private BindingStyle			style			= BindingStyle.RPC;
	private static final String	bindingStyleKey	= xorDecode(toXorChars(""));
	public static final String	BINDING_RPC			= xorDecode(toXorChars(""));
	public static final String	BINDING_DOCUMENT	= xorDecode(toXorChars(""));

	public Binding(QualifiedName name) {
		super(name);
	}

	public void clear() {
		super.clear();
		portType = null;
		if(operationList != null) {

			for(BindingOperation bindingOperation:operationList){
				bindingOperation.clear();
			}
			operationList.clear();
			operationList = null;
		}
	}

	final void setSoapFlag(boolean soap) {
		this.soapFlag = soap;
	}

	/**
	 * 
	 * @return <code>true</code> si le binding SOAP sinon <code>false</code>
	 */
	public final boolean isSoapFlag() {
		return soapFlag;
	}

	final void setVersion(SoapVersion version) {
		this.version = version;
	}

	/**
	 * 
	 * @return la version de SOAP
	 */
	public final SoapVersion getVersion() {
		return version;
	}

	final void setPortType(PortType portType) {
		this.portType = portType;
	}

	/**
	 * 
	 * @return le service parent
	 */
	public final PortType getPortType(){
		return portType;
	}

	/**
	 * Null keeps the current style. A case-insensitive match on BINDING_DOCUMENT selects DOCUMENT,
	 * and any other text falls back to RPC after DebugLog.log is told whether it matched
	 * BINDING_RPC.
	 */
	final void setStyle(String style){
		if(style != null) {
			if(style.equalsIgnoreCase(BINDING_DOCUMENT)) {
				this.style = BindingStyle.DOCUMENT;
			}
			else{
				DebugLog.log(style.equalsIgnoreCase(BINDING_RPC),bindingStyleKey);
				this.style=BindingStyle.RPC;
			}
		}		
	}

	/**
	 * 
	 * @return le style utilisé par le service
	 */
	public BindingStyle getStyle(){
		return style;
	}

	final BindingOperation createOperation(String name) {
		BindingOperation operation = new BindingOperation(name);
		operation.setPort(this);
		addOperation(operation);
		return operation;
	}

	private final void addOperation(BindingOperation operation) {
		if(operationList == null) {
			operationList = new LinkedList<BindingOperation>();
		}
		operationList.add(operation);
	}

	public final Iterator<BindingOperation> getOperations(){
		// Returns null rather than an empty iterator when no operation has been created, so
		// callers must check.
		return operationList != null ? operationList.iterator() : null;
	}

	// First step of decoding an obfuscated string constant
	private static char[] toXorChars(String src) {
		char[] result=src.toCharArray();
		if(result.length == 1){
			result[0]^=28;
		}
		return result;
	}

	// Second step: XOR each char with a 5-value rotating key
	private static String xorDecode(char[] chars) {
		char[] result=chars;
		// The array is changed in place and the result interned, so equal constants share one
		// String instance.
		for(int i=0, len=chars.length;i<len;i++){
			result[i]^=i%5==0?63:i%5==1?50:i%5==2?83:i%5==3?43:28;
		}
		return new String(result).intern();
	}
}

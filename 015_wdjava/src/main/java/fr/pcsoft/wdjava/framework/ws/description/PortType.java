/*
 * Models a WSDL port type: a SOAP flag and operations indexed by name. createOperation links each
 * operation to this port type and stores it under its name, so a later operation with the same
 * name replaces the earlier one. findOperation looks them up by name, with optional checks on the
 * request and response messages.
 */
package fr.pcsoft.wdjava.framework.ws.description;

import fr.pcsoft.wdjava.framework.xml.QualifiedName;

import java.util.HashMap;
import java.util.Map;

public class PortType extends XmlNode {
		
	private Map<String,PortTypeOperation> operationsByName=null;
	private boolean soapFlag=false;
	
	public PortType(QualifiedName name) {
		super(name);
	}
	
	public void clear(){
		super.clear();
		if(operationsByName!=null){
			for(PortTypeOperation operation : operationsByName.values()){
				operation.clear();
			}
			operationsByName.clear();
			operationsByName=null;
		}
	}
	
	final void setSoapFlag(boolean soap){
		soapFlag=soap;
	}
	
	/**
	 * 
	 * @return <code>true</code> si le service met en oeuvre le binding SOAP sinon <code>false</code>
	 */
	public final boolean isSoapFlag(){
		return soapFlag;
	}
		
	final PortTypeOperation createOperation(String name){
		PortTypeOperation operation=new PortTypeOperation(name);
		operation.setService(this);
		addOperation(operation);
		return operation;
	}
	
	private final void addOperation(PortTypeOperation operation){
		if(operationsByName==null){
			operationsByName=new HashMap<String,PortTypeOperation>();
		}
		operationsByName.put(operation.getName(),operation);
	}
	
	public PortTypeOperation findOperation(String operationName,QualifiedItem msgGetter,NamespacedItem msgRespGetter){
		if(operationsByName==null){
			return null;
		}
		for(PortTypeOperation operation : operationsByName.values()){
			if(operation.getName().equals(operationName)){
				if(msgGetter!=null){
					QualifiedNode msgNode=operation.getMessage();
					// The request check passes when the namespaces are equal, or when the
					// operation's message has an empty namespace and the caller's namespace equals
					// getLookupName(). For example, a message namespace "" with lookup name "Get"
					// matches a caller namespace "Get".
					if(msgNode==null || !(msgGetter.getNamespace().equals(msgNode.getNamespace()) || (msgNode.getNamespace().equals("") && msgGetter.getNamespace().equals(operation.getLookupName())))){
						continue;
					}
				}
				if(msgRespGetter!=null){
					NamespacedNode msgRespNode=operation.getOutput();
					// The same rule applies to the response, using the output node and
					// getAlternateName(); a null filter skips its check entirely.
					if(msgRespNode==null || !(msgRespGetter.getNamespace().equals(msgRespNode.getNamespace()) || (msgRespNode.getNamespace().equals("") && msgRespGetter.getNamespace().equals(operation.getAlternateName())))){
						continue;
					}
				}
				return operation;
			}
		}		
		return null;
	}
	
}

/*
 * Base for nodes owned by an Operation: it stores a name that is never null and an owner, and
 * reaches the parent WSDL document through that owner.
 */
package fr.pcsoft.wdjava.framework.ws.description;

public abstract class AbstractNode implements WsdlElement {
	private String name=null;
	private Operation owner=null;
	
	public AbstractNode(String name){
		setName(name);
	}

	public void clear(){
		name=null;
		owner=null;
	}
	
	/**
	 *                
	 * @return le document Wsdl parent
	 */
	public WsdlDocument getDocument(){
		return owner!=null ? owner.getDocument() : null;
	}
	
	final void setName(String name) {
		// Null becomes the empty string, so getNamespace returns null only after clear.
		this.name=name!=null ? name : "";		
	}
	
	public final String getNamespace(){
		return name;
	}

	final void setOwner(Operation owner){
		this.owner=owner;
	}
	
	public Operation getOwner(){
		return owner;
	}

}

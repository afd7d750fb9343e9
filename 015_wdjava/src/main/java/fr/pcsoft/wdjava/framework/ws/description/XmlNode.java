package fr.pcsoft.wdjava.framework.ws.description;

import fr.pcsoft.wdjava.framework.xml.QualifiedName;

public abstract class XmlNode implements WsdlElement {	
	private WsdlSection section=null;
	private QualifiedName xmlElement=null;

	public XmlNode(QualifiedName xmlElement){
		this.xmlElement=xmlElement;
	}
	
	public void clear(){
		section=null;
		xmlElement=null;
	}
	
	/**
	 * 
	 * @return le document Wsdl parent
	 */
	public WsdlDocument getDocument(){
		return section.getDocument();
	}
	
	/**
	 * 
	 * @return returns the qualified xml name of this node
	 */ 
	public final QualifiedName getXmlElement(){
		return xmlElement;
	}

	final void setSection(WsdlSection section){
		this.section=section;
	}

	public WsdlSection getSection(){
		return section;
	}

}

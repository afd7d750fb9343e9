package fr.pcsoft.wdjava.framework.ws.description;

/**
 * A node of a WSDL description that can release what it holds and reach its document.
 */
public interface WsdlElement {
	public void clear();

	/**
	 * 
	 * @return le document Wsdl parent
	 */
	public WsdlDocument getDocument();
}

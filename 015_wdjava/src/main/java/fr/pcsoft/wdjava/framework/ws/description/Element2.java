package fr.pcsoft.wdjava.framework.ws.description;

public interface Element2 {
	public void clear();

	/**
	 * 
	 * @return le document Wsdl parent
	 */
	public WsdlDocument getDocument();
}

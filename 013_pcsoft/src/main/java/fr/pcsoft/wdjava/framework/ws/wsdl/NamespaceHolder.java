package fr.pcsoft.wdjava.framework.ws.wsdl;

/**
 * Classe permettant d'indiquer qu'un objet possede un espace de nom.
 */
public interface NamespaceHolder {
	/**
	 * Indique l'espace de nom associe
	 * 
	 * @return String
	 */
	public String getNamespaceUri();
}

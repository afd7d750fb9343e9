package fr.pcsoft.wdjava.framework.ws.description;

public interface QualifiedItem {
	/**
	 * 
	 * @return l'espace de nom du noeud
	 */
	public String getNamespace();
}

package fr.pcsoft.wdjava.ws;

/**
 * Ce type représente un "target" d'un service Web.
 * <p>
 * 
 */
public interface WsTarget
{

	/**
	 * Définit le namespace XML d'un "target".
	 * <p>
	 * @param uriNamespace le namespace XML.
	 * @return le target contenant cette valeur.
	 */
	WsTarget withNamespace(String uriNamespace);

}

package fr.pcsoft.wdjava.framework.rmi;

import fr.pcsoft.wdjava.api.WDHF.IWDHF_RMI;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.exception.RemoteWDException;

/**
 * Interface permettant d'accéder à distance à l'objet WDServeurRMI
 * 
 */
public interface IWDServeurRMI
extends WDRemote
{
	/**
	 * Renvoie l'objet HF accessible via la connexion RMI
	 * @return Objet
	 * @throws RemoteWDException En cas d'erreur de connexion
	 * @throws WDException En cas d'erreur
	 */
	public IWDHF_RMI getHF() throws RemoteWDException, WDException;
	/**
	 * Méthode appelée quand un nouveau client se connecte sur le serveur RMI<br>
	 * @throws RemoteWDException En cas d'erreur de connexion
	 */
	public void connection() throws RemoteWDException;
	/**
	 * Méthode appelée quand un client se déconnecte du serveur RMI
	 * @throws RemoteWDException En cas d'erreur de connexion
	 */
	public void deconnection() throws RemoteWDException;
	/**
	 * Exporte l'objet pour la connexion RMI
	 * @throws RemoteWDException En cas d'erreur de connexion
	 */
	public void export() throws RemoteWDException;
	/**
	 * Libère l'export de l'objet pour la connexion RMI
	 * @throws RemoteWDException En cas d'erreur de connexion
	 */
	public void unexport() throws RemoteWDException;
}

package fr.pcsoft.wdjava.rmi;

import fr.pcsoft.wdjava.api.WDHF.IWDHF_RMI;
import fr.pcsoft.wdjava.framework.base.WDFrameworkException;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Interface qui gère l'accès au serveur RMI du Framework.<br>
 */
public interface IWDServeurRMI extends Remote
{
	/**
	 * Retourne une instance de {@link IWDHF_RMI IWDHF_RMI} pour une connexion distante.<br>
	 * Cette fonction est accessible par le client après connexion au serveur RMI.<br>
	 * 
	 * @return Retourne l'interface HF pour une connexion distante.
	 * @throws RemoteException En cas d'erreur de connexion.
	 * @throws WDFrameworkException En cas d'erreur framework.
	 */
	public IWDHF_RMI getHF() throws RemoteException,WDFrameworkException;
}

package fr.pcsoft.wdjava.framework.rmi;

import fr.pcsoft.wdjava.framework.exception.RemoteWDException;

import java.net.MalformedURLException;
import java.rmi.Naming;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;

public class WDNaming {
	/**
	 * Permet de retourner une référence à une instance Remote (qui peut donc être utilisé pour un typage adéquat)
	 * @param sName Adresse complète rmi de l'instance Remote (ex: rmi://hostName:PortRMI/objectName)
	 * @return Une référence à l'instance demandée.
	 * @throws MalformedURLException
	 * @throws RemoteWDException Si l'instance Remote n'est pas accessible
	 */
	public static Object lookup(String sName) throws MalformedURLException, RemoteWDException {
		try {
			return Naming.lookup(sName);
		} catch (RemoteException erc) {
			throw new RemoteWDException(erc.getMessage(), erc.getCause());
		} catch (NotBoundException e) {
			throw new RemoteWDException(e.getMessage(), e.getCause()); 
		}
	}
}

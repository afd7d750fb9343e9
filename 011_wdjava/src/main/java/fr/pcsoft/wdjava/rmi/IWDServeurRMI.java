/*
 * Remote contract of the RMI server: a client gets an IWDHF_RMI access object and reports when it
 * connects and disconnects, and any call can fail with RemoteException.
 */
package fr.pcsoft.wdjava.rmi;

import fr.pcsoft.wdjava.api.WDHF.IWDHF_RMI;
import fr.pcsoft.wdjava.framework.exception.WDException;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface IWDServeurRMI extends Remote {

	IWDHF_RMI getHF() throws RemoteException, WDException;

	void connection() throws RemoteException;

	void deconnection() throws RemoteException;

}

/*
 * Remote service contract that hands out an IWDHF_RMI object and offers connect, disconnect,
 * export and unexport operations, each of which can fail with RmiException.
 */
package fr.pcsoft.wdjava.database.hf.rmi;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager.WDErreurException;

public interface RemoteHFService extends RemoteService {
	IWDHF_RMI getHF() throws RmiException, WDErreurException;
	void connection() throws RmiException;
	void deconnection() throws RmiException;
	void export() throws RmiException;
	void unexport() throws RmiException;
}

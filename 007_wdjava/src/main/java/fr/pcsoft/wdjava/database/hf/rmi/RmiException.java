/*
 * RemoteException subtype for the RMI layer, with constructors for no message, a message, or a
 * message plus cause.
 */
package fr.pcsoft.wdjava.database.hf.rmi;

import java.rmi.RemoteException;

public class RmiException extends RemoteException {
	public RmiException() {
		super();
	}
	public RmiException(String e) {
		super(e);
	}
	public RmiException(String e, Throwable tx) {
		super(e,tx);
	}

}

/*
 * Exports an RMI server object through UnicastRemoteObject and binds it in the RMI naming service.
 * All state is static: the single server from getInstance, a client count moved by connection and
 * deconnection, a registry made by lancerRegistry, and the access objects handed out by getHF.
 * lancerRegistry can create a registry in this JVM before a server binds. stopperServeur unexports
 * the access objects, the registry and the server, and resets the count and the instance.
 */
package fr.pcsoft.wdjava.rmi;

import fr.pcsoft.wdjava.api.WDHF.IWDHF_RMI;
import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.hf.rmi.WDAccesHFDistant;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.net.MalformedURLException;
import java.rmi.Naming;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;

public class WDServeurRMI extends UnicastRemoteObject implements IWDServeurRMI {
	/**
	 * Cleared by stopperServeur, so the next getInstance builds and binds a new server.
	 */
	private static WDServeurRMI				instance			= null;

	/**
	 * Goes up on each connection, including the one inside getHF, and down on each deconnection,
	 * with no floor at zero.
	 */
	private static int						nbClient			= 0;

	private static String					nomServeur			= "";

	private static Registry					registry			= null;

	private static int						portRegistry		= -1;

	/**
	 * Keeps every object returned by getHF so that stopperServeur can unexport them.
	 */
	private static ArrayList<IWDHF_RMI>	acces				= new ArrayList<IWDHF_RMI>();

	public static boolean					active;

	/**
	 * Index 0 is the error message, index 1 the default binding name, and indexes 2 and 3 go
	 * before and after the application id.
	 */
	private static String[] messages = {
		xorToString(xorChars("")),
		xorToString(xorChars("")),
		xorToString(xorChars("")),
		xorToString(xorChars(""))
	};

	/**
	 * Failures from rebind go to reportError and are not thrown, so the object is created even
	 * when it is not bound.
	 */
	public WDServeurRMI()
	throws RemoteException {
		super();
		try {
			nomServeur = messages[1];
			Naming.rebind(nomServeur, this);
		} catch (RemoteException | MalformedURLException e) {
			WDAPIJava.reportError(WDMSG.getFormattedMessage(messages[0]));
		}
	}

	public WDServeurRMI(int _IdAppli)
	throws RemoteException {
		super();
		try {
			// The binding name is messages[2] followed by the id, then messages[3]. Only
			// MalformedURLException is caught, so a RemoteException from rebind reaches the
			// caller.
			Naming.rebind(new StringBuffer(
					messages[2]).append( _IdAppli ).append(
					messages[3]).toString(),
					this);
		} catch (MalformedURLException mue) {
			WDAPIJava.reportError(WDMSG.getFormattedMessage(messages[0]));
		}
	}

	public static WDServeurRMI getInstance(int _IdAppli)
	throws RemoteException {
		// An id passed while an instance exists is ignored: getInstance(3) and then getInstance(5)
		// both return the server bound for 3.
		if (instance == null) {
			instance = new WDServeurRMI(_IdAppli);
		}

		return instance;
	}

	public static void lancerRegistry(int _Port)
	throws RemoteException {
		// A port outside 1024..65335 is ignored and no registry is created.
		if (_Port >= 1024 && _Port <= 65335) {
			// A new registry is made only when none exists or the requested port differs from
			// portRegistry.
			if (registry == null || portRegistry != _Port) {
				registry = LocateRegistry.createRegistry(_Port);
			}
		}
	}

	public void stopperServeur() {
		for(IWDHF_RMI hf:acces){
			try {
				// Passing true unexports the object even if calls are still running; an object
				// that is already unexported throws NoSuchObjectException, which is ignored.
				UnicastRemoteObject.unexportObject(hf,true);
			} catch (java.rmi.NoSuchObjectException e) {
			}
		}
		nbClient = 0;
		instance = null;
		try {
			UnicastRemoteObject.unexportObject(registry, true);
		} catch (java.rmi.NoSuchObjectException e) {

		} finally {
			// Runs in finally, so the server is unexported whatever happens to the registry.
			try {
				UnicastRemoteObject.unexportObject(this, true);
			} catch (java.rmi.NoSuchObjectException e1) {
			}
		}
	}

	@Override
	public IWDHF_RMI getHF() throws RemoteException, WDException{
		// The access object gets a reference to this server, and the count rises before the object
		// is stored and returned.
		IWDHF_RMI _Acces = new WDAccesHFDistant(this);
		connection();
		acces.add(_Acces);
		return (IWDHF_RMI) _Acces;
	}

	@Override
	public void deconnection() throws RemoteException {
		nbClient--;
	}

	@Override
	public void connection() throws RemoteException {
		nbClient++;
	}

	public static int getNbClient() {
		return nbClient;
	}

	private static char[] xorChars(String _sInput) {
		char[] cTab = _sInput.toCharArray();
		if( cTab.length < 2 ) {
			cTab[0] ^= 0x1D;
		}
		return cTab;
	}

	// Decodes the characters in place with a five-key rotating XOR.
	private static String xorToString(char[] _cTabCrypt) {
		final int len = _cTabCrypt.length;
		for (int i = 0; i < len; i++) {
			switch (i%5) {
			case 0:	_cTabCrypt[i] ^= 16;	break;
			case 1:	_cTabCrypt[i] ^= 99;	break;
			case 2:	_cTabCrypt[i] ^= 60;	break;
			case 3:	_cTabCrypt[i] ^= 81;	break;
			default:_cTabCrypt[i] ^= 29;
			}
		}
		return new String(_cTabCrypt).intern();
	}
}

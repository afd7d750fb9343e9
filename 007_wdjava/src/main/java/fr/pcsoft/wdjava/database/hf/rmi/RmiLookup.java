/*
 * Resolves a name through Naming.lookup, rewrapping remote and not-bound failures as RmiException;
 * a malformed name still throws MalformedURLException.
 */
package fr.pcsoft.wdjava.database.hf.rmi;

import java.net.MalformedURLException;
import java.rmi.Naming;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;

public class RmiLookup {
	public static Object lookup(String name) throws MalformedURLException, RmiException {
		Object obj;
		try
		{
			obj = Naming.lookup(name);
		} catch (RemoteException e)
		{
			// Only the message and the cause are carried over, not the caught exception itself.
			throw new RmiException(e.getMessage(),e.getCause());
		} catch (NotBoundException e)
		{
			throw new RmiException(e.getMessage(),e.getCause());
		}
		return obj;
	}
}

/*
 * Client-side RMI stub for IWDServeurRMI. getHF forwards through the inherited RemoteRef, using a
 * Method looked up once in the static block. It rethrows runtime, remote and framework exceptions
 * and wraps any other exception in UnexpectedException. It also reads the shared callCount, which
 * WDServeurRMI.getHF increments when WDObjet.toggleFlag is set.
 */
package fr.pcsoft.wdjava.rmi;

import fr.pcsoft.wdjava.api.WDHF.IWDHF_RMI;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.base.WDFrameworkException;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

public final class WDServeurRMI_Stub extends RemoteStub implements IWDServeurRMI, Remote
{
	private static final long serialVersionUID = 2L;

	private static Method $method_getHF_0;

	// constructors
	public WDServeurRMI_Stub(RemoteRef ref)
	{
		super(ref);
	}

	static Class loadClass(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
			// The checked exception becomes an Error because this runs from the static
			// initializer, where checked exceptions cannot escape.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	static Class $class;
	public static int callCount = 0;

	static
	{
		try
		{
			// $class caches the loaded class, so later lookups skip Class.forName.
			$method_getHF_0 = ($class != null ? $class
					: ($class = loadClass(xorToString(toXorChars("")))))
					.getMethod(xorToString(toXorChars("")));
		}
		catch (NoSuchMethodException e)
		{
			throw new NoSuchMethodError(xorToString(toXorChars("")));
		}
	}

	public IWDHF_RMI getHF() throws WDFrameworkException, RemoteException
	{
		// callCount is read before the remote call, so a change made while the call runs does not
		// affect this call's flag flip.
		int count = callCount;
		try
		{
			// No arguments are passed, and the long is the method hash that identifies getHF to
			// the remote side.
			IWDHF_RMI obj = (IWDHF_RMI) ref.invoke(this, $method_getHF_0, null, 7916340925101291929L);
			if (count != 0)
				WDObjet.toggleFlag = !WDObjet.toggleFlag;
			return obj;
		}
		catch (RuntimeException e)
		{
			throw e;
		}
		catch (RemoteException e)
		{
			throw e;
		}
		catch (WDFrameworkException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			throw new UnexpectedException(errorMessage, e);
		}
	}

	private static String errorMessage = xorToString(toXorChars(""));
    
    private static char [] toXorChars(String chars)
	{
		char [] c = chars.toCharArray();
		if (c.length<2 && c.length > 0) c[0] ^= 0x7f;
		return c;
	}
	private static String xorToString(char [] chars)
	{
		char [] c = chars;
		for (int i=0,t=c.length;i<t;i++)
		{
			int n = 0;
			switch (i % 5)
			{
				case 0 : n = 21; break;
				case 1 : n = 105; break;
				case 2 : n = 70; break;
				case 3 : n = 79; break;
				default : n = 0x7f; break;
			}
			c[i] ^= n;
		}
		return new String(c).intern();
	}    
}

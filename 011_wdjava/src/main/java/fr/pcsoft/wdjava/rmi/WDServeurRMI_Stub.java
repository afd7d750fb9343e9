/*
 * Client-side proxy for IWDServeurRMI built on RemoteStub. The static initializer looks up the
 * reflective Method of each of the three remote operations once. Each call forwards through
 * ref.invoke with that Method, no arguments and a fixed long hash. RuntimeException and
 * RemoteException are rethrown unchanged, and any other exception is wrapped in
 * UnexpectedException with the error text.
 */
package fr.pcsoft.wdjava.rmi;

import fr.pcsoft.wdjava.api.WDHF.IWDHF_RMI;
import fr.pcsoft.wdjava.framework.exception.WDException;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteStub;

public final class WDServeurRMI_Stub extends RemoteStub implements
		IWDServeurRMI, Remote {

	/**
	 * A fixed value keeps serialized stubs compatible across builds.
	 */
	private static final long	serialVersionUID	= 2;

	private static Method		_connection;
	private static Method		_deconnection;
	private static Method		_getHF;

	/**
	 * Loaded on the first lookup in the static block and reused for the next two lookups.
	 */
	static Class	remoteClass	= null;

	private static String		error	= xorToString(xorChars(""));

	static {
		try {
			_connection = (remoteClass != null ? remoteClass
					: (remoteClass = loadClass(xorToString(xorChars(""))))).getMethod(xorToString(xorChars("")), new Class[]{});
			_deconnection = (remoteClass != null ? remoteClass
					: (remoteClass = loadClass(xorToString(xorChars(""))))).getMethod(xorToString(xorChars("")), new Class[]{});
			_getHF = (remoteClass != null ? remoteClass
					: (remoteClass = loadClass(xorToString(xorChars(""))))).getMethod(xorToString(xorChars("")), new Class[]{});
		} catch (NoSuchMethodException e) {
			// A missing method turns into an Error, so the class fails to initialise.
			throw new NoSuchMethodError(xorToString(xorChars("")));
		}
	}

	public WDServeurRMI_Stub(final java.rmi.server.RemoteRef ref) {
		super(ref);
	}

	static Class loadClass(final String className) {
		try {
			return Class.forName(className);
		} catch (final ClassNotFoundException cnf) {
			// An Error replaces the checked exception so that loadClass can be called from the
			// static initializer.
			throw new NoClassDefFoundError(cnf.getMessage());
		}
	}

	public void connection() throws RemoteException {
		try {
			// The long is the method hash that the remote reference sends to select the operation;
			// it must match the same method on the server side.
			ref.invoke(this, _connection, null, -3915496815002719798L);
		} catch (final RuntimeException re) {
			throw re;
		} catch (final RemoteException rm) {
			throw rm;
		} catch (final Exception e) {
			throw new UnexpectedException(error, e);
		}

	}

	public void deconnection() throws RemoteException {
		try {
			ref.invoke(this, _deconnection, null, -8470102205938942482L);
		} catch (final RuntimeException re) {
			throw re;
		} catch (final RemoteException rm) {
			throw rm;
		} catch (final Exception e) {
			throw new UnexpectedException(error, e);
		}
	}

	public IWDHF_RMI getHF() throws WDException, RemoteException {
		try {
			final Object $result = ref.invoke(this, _getHF, null,
					7916340925101291929L);
			// A result of the wrong type throws ClassCastException, which the RuntimeException
			// clause rethrows unchanged.
			return (IWDHF_RMI) $result;
		} catch (final RuntimeException re) {
			throw re;
		} catch (final RemoteException rm) {
			throw rm;
		} catch (final Exception e) {
			throw new UnexpectedException(error, e);
		}
	}

	private static char[] xorChars(String _sInput) {
		char[] cTab = _sInput.toCharArray();
		if( cTab.length < 2 ) {
			// Only an array shorter than two characters is changed, by XOR with 0x4B on its first
			// character.
			cTab[0] ^= 0x4B;
		}
		return cTab;
	}

	// Decodes the characters in place with a five-key rotating XOR.
	private static String xorToString(char[] _cTabCrypt) {
		final int len = _cTabCrypt.length;
		for (int i = 0; i < len; i++) {
			switch (i%5) {
			case 0:	_cTabCrypt[i] ^= 96;	break;
			case 1:	_cTabCrypt[i] ^= 12;	break;
			case 2:	_cTabCrypt[i] ^= 99;	break;
			case 3:	_cTabCrypt[i] ^= 30;	break;
			default:_cTabCrypt[i] ^= 75;
			}
		}
		return new String(_cTabCrypt).intern();
	}
}

/*
 * Answers a request for one piece of information about the running application, chosen by name.
 * exeInfo compares the requested name, ignoring case, with entries of a table built at class load
 * by toXorChars and decryptString. It returns the application name plus a suffix, the application
 * version, the framework version number or the Android release string. Each call enters an
 * execution context and closes it in finally.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import android.os.Build;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.execution.ExecutionContext;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.version.WDInfoVersion;

public class WDAPIExe
{
	private static final String[]	decodedStrings	={decryptString(toXorChars("")), decryptString(toXorChars("")),
			decryptString(toXorChars("")), decryptString(toXorChars("")), decryptString(toXorChars("")), decryptString(toXorChars(""))};

	/**
	 * Informations sur l’exécutable.
	 *
	 * @param sNomInfoExe
	 * @return
	 */
	public static WDChaine exeInfo(String sNomInfoExe)
	{
		// The context is opened before any comparison, so the finally block closes it on every
		// return path, including the empty-string fallback.
		WDContexte oContexte = ExecutionContext.enter(decodedStrings[1]);
		try
		{
			// The checks run in a fixed order and the first case-insensitive match decides the
			// result.
			if(sNomInfoExe.equalsIgnoreCase(decodedStrings[3]))
			{
				return new WDChaine(WDProjet.getInstance().getNomApplication()+decodedStrings[5]);
			}
			if(sNomInfoExe.equalsIgnoreCase(decodedStrings[0]))
			{
				return new WDChaine(WDProjet.getInstance().getVersionApplication());
			}
			if(sNomInfoExe.equalsIgnoreCase(decodedStrings[2]))
			{
				return new WDChaine(WDInfoVersion.getNumeroVersion());
			}
			if(sNomInfoExe.equalsIgnoreCase(decodedStrings[4]))
			{
				return new WDChaine(Build.VERSION.RELEASE);
			}
			// A name that matches none of the four entries gets an empty string, not an error.
			return new WDChaine("");
		}
		finally
		{
			oContexte.finExecFoncWL();
		}
	}

	private static char[] toXorChars(String s)
	{
		char[] res = s.toCharArray();
		// A one-character input has that character XORed with 0x75 before decryptString applies
		// its own cycle.
		if(res.length<2) { res[0] ^= 0x75; }
		return res ;
	}

	private static String decryptString(char[] input)
	{
		char[] resultat = input;
		char c;
		int marque = 0;
		for(int i = 0, len = resultat.length; i < len; i++) {
			c = resultat[i];
			// The key cycles with the index modulo 5: index 7 gives 7 % 5 = 2, so that character
			// is XORed with 0x73.
			switch (i%5)
			{
				case 0 : marque = 0x61; break;
				case 1 : marque = 0xd; break;
				case 2 : marque = 0x73; break;
				case 3 : marque = 0x2c; break;
				default : marque = 0x75; break;
			}
			c ^= marque;
			resultat[i] = c;
		}

		// The string is interned, so equal results share one instance.
		return new String(resultat).intern();
	}
}

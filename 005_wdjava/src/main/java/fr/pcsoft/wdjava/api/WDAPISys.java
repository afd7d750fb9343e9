package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.types.WDChaine;

/**
 * Fonctions système : SysVersionWindows.
 */
public class WDAPISys
{
	/** La version du système (nom et version, hors Windows aussi). */
	public static WDChaine sysVersionWindows()
	{
		// Name and version of whatever system the JVM runs on, joined by a space.
		return new WDChaine(System.getProperty("os.name") + " " + System.getProperty("os.version"));
	}
}

/*
 * Reports the JVM's user.name property, or an empty string when unset.
 */
package fr.pcsoft.wdjava.net;

/**
 * L'utilisateur connecté (RéseauUtilisateur).
 */
public class NetworkUser
{
	public static String getUser()
	{
		return System.getProperty("user.name", "");
	}
}

package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Fonctions réseau : NetAdresseIP.
 */
public class WDAPINet
{
	/** L'adresse IP du poste nommé (le résolveur du système) ; "" s'il ne se résout pas. */
	/** NetAdresseIP sans poste : l'adresse de ce poste. */
	public static WDChaine netAdresseIP()
	{
		try
		{
			// If the host cannot be resolved, or a security manager refuses, the result is "".
			return new WDChaine(InetAddress.getLocalHost().getHostAddress());
		}
		catch (UnknownHostException | SecurityException e)
		{
			return new WDChaine("");
		}
	}

	public static WDChaine netAdresseIP(WDObjet nomPoste)
	{
		try
		{
			// The name is trimmed. A literal IP address comes back without a lookup. An empty name
			// gives the loopback address, not "".
			return new WDChaine(InetAddress.getByName(nomPoste.getString().trim()).getHostAddress());
		}
		catch (UnknownHostException | SecurityException e)
		{
			return new WDChaine("");
		}
	}
}

/*
 * Looks up IP addresses and host names through InetAddress. Any unresolvable name gives an empty
 * WDChaine instead of an error.
 */
package fr.pcsoft.wdjava.api.WDCOM;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class WDAPINet
{
	public static WDChaine netAdresseIP(String _sNomHote, int _nPositionIP)
	{
		try {
			InetAddress inetAddress[] = InetAddress.getAllByName(_sNomHote);
			// The position is zero-based into every address the name resolves to. For example,
			// with two addresses, positions 0 and 1 are valid and 2 returns empty.
			if ((_nPositionIP < 0) || (_nPositionIP >= inetAddress.length)) {
				return new WDChaine();
			}
			return new WDChaine(inetAddress[_nPositionIP].getHostAddress());
		}
		catch (UnknownHostException e) {}
		return new WDChaine();
	}

	public static WDChaine netAdresseIP(WDObjet _hostName)
	{
		try {
			// A numeric argument is not treated as a host name; the local host's first address is
			// returned instead.
			if (_hostName.isNumerique()) {
				return netAdresseIP(InetAddress.getLocalHost().getHostName(), 0);
			}
			return netAdresseIP(_hostName.getString(), 0);
		} catch (UnknownHostException e) {}
		return new WDChaine();
	}

	public static WDChaine netAdresseIP()
	{
		try {
			return new WDChaine(InetAddress.getLocalHost().getHostAddress());
		} catch (UnknownHostException e) {}
		return new WDChaine();
	}

	// 018: the machine's name (the local one when the address is empty; empty when it is unknown)
	public static WDChaine netNomMachine(String adresseIP)
	{
		try {
			// For a non-empty address, getHostName does a reverse lookup. If that lookup finds no
			// name, it returns the address text itself.
			return new WDChaine(adresseIP.length() == 0 ? InetAddress.getLocalHost().getHostName() : InetAddress.getByName(adresseIP).getHostName());
		} catch (UnknownHostException e) {}
		return new WDChaine();
	}

	public static WDChaine netNomMachine()
	{
		return netNomMachine("");
	}
}

/*
 * Resolves host names and addresses through InetAddress and turns lookup failures into empty
 * strings instead of exceptions. getHostAddress2 and getHostName2 fall back to the local host when
 * given null or an empty name, getLocalIpAddress falls back to strings[1], and getProxyHost reads
 * the system property named by strings[0]. The methods are static and share only the strings
 * table, which is built once when the class loads.
 */
package fr.pcsoft.wdjava.framework.wifi;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Classe regroupant un ensemble d'utilitaires pour les connexions à base de
 * sockets.
 */
public class HostUtils
{
	/**
	 * Returns the numAdresse-th address of nomHote, counting from 0; an index outside 0 to
	 * length-1, for example 2 when the name resolves to two addresses, yields an empty string.
	 */
	public static final String getHostAddress2(String nomHote, int numAdresse)
	{
		String adresse = "";
		try
		{
			if (nomHote == null || nomHote.equals(""))
				nomHote = InetAddress.getLocalHost().getHostName();
			InetAddress[] adresses = InetAddress.getAllByName(nomHote);
			if (numAdresse >= 0 && numAdresse < adresses.length)
				adresse = adresses[numAdresse].getHostAddress();
		}
		catch (UnknownHostException e)
		{
			adresse = "";
		}
		return adresse;
	}

	public static final String getLocalIpAddress()
	{
		String address = "";
		try
		{
			address = InetAddress.getLocalHost().getHostAddress();
		}
		catch (UnknownHostException e)
		{
			address = strings[1];
		}
		return address;
	}

	public static final String getHostName2(String hostAddress)
	{
		InetAddress a = null;
		String sName = "";
		try
		{
			if (hostAddress == null || hostAddress.equals(""))
				a = InetAddress.getLocalHost();
			else
				a = InetAddress.getByName(hostAddress);
			// Unknown hosts and security refusals are both swallowed below, leaving the empty
			// default.
			if (a != null)
				sName = a.getHostName();
		}
		catch (UnknownHostException e)
		{
		}
		catch (SecurityException e)
		{
		}
		return sName;
	}

	public static final String getProxyHost()
	{
		String host = "";
		try
		{
			// System.getProperty returns null for an unset property, so callers may receive null
			// despite the empty-string default.
			host = System.getProperty(strings[0]);
		}
		catch (Exception e)
		{
		}
		return host;
            }

    /* DEBUT DE ZONE CODEE */

    private static String[] strings = new String[] {
            // index : 0
            xorToString(xorChars("")),
            // index : 1
            xorToString(xorChars("")),
    };

    private static char[] xorChars(String str)
    {
        char[] tabChain = str.toCharArray();
        if (tabChain.length == 1)
            tabChain[0] ^= 0x72;
        return tabChain;
    }


    private static String xorToString(char[] chars)
    {
        char[] xorKey = new char[] { 0x000E , 0x0060 , 0x0073 , 0x0002 , 0x0072 };
        // Each character is XORed with xorKey[i % 5], so position 7 uses key entry 2; the result
        // is interned.
        for (int i=0,curCharIndex=0,nbChars=chars.length; i < nbChars; curCharIndex = ++i % 5)
            chars[i] =(char) (chars[i] ^ xorKey[curCharIndex]);
        return new String(chars).intern();
    }

    /* FIN DE ZONE CODEE */

}

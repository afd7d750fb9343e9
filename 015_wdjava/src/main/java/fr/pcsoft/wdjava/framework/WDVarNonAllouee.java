/*
 * A single shared placeholder element, reached through ref. Its getRefProxy passes a message to
 * WDErreurManager.a and returns null, and release does nothing.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.proxy.ElementBase;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class WDVarNonAllouee extends ElementBase
{
	private static final String messages[]				= { decodeString(decodeChars("") ) };

	/**
	 * The constructor is private, so this is the only instance, and it is created when the class
	 * loads.
	 */
	public static WDVarNonAllouee ref = new WDVarNonAllouee();

	private WDVarNonAllouee()
	{
	}

	@Override
	public WDObjet getRefProxy()
	{
		WDErreurManager.a(new String[] { 
				WDMSG.e(messages[ 0 ]) });
		// Callers receive null after the message is passed, so they must check for null before
		// using a proxy.
		return null;
	}

	@Override
	public void release()
	{
		// rien a liberer
	}
	
	private static char[] decodeChars(String s)
	{
		char[] charArray = s.toCharArray();
		if(charArray.length < 2)
		{
			charArray[0] ^= '3';
		}
		return charArray;
	}
	
	private static String decodeString(char[] charArray)
	{
		for(int i = 0, len = charArray.length; i < len; i++)
		{
			// Same scheme as in WDTableauFixe: a five-constant XOR key selected by the index
			// modulo 5, with its own constants.
			charArray[i] ^= i % 5 == 0 ? 3 : i % 5 == 1 ? 4
					: i % 5 == 2 ? 66 : i % 5 == 3 ? 96 : 51;
		}
		return new String(charArray).intern();
	}
}

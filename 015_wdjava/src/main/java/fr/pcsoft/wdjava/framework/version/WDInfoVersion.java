/*
 * Builds a dotted four-part version string from BUILD properties read through WDPropManager, and
 * appends a suffix when a BUILD boolean property is true. The property keys and the suffix are
 * held in decodedStrings, which is filled at class initialisation, before getNumeroVersion can
 * run.
 */
package fr.pcsoft.wdjava.framework.version;

import fr.pcsoft.wdjava.framework.projet.WDPropManager;

public final class WDInfoVersion
{
	public static String getNumeroVersion()
	{
		// The parts are read in key order 2, 5, 0, 1 of decodedStrings. The builder's 8 is only an
		// initial capacity and grows if needed.
		String n=new StringBuilder(8)
				.append(WDPropManager.getValeurString(WDPropManager.PropType.BUILD, decodedStrings[2]))
				.append('.')
				.append(WDPropManager.getValeurString(WDPropManager.PropType.BUILD, decodedStrings[5]))
				.append('.')
				.append(WDPropManager.getValeurString(WDPropManager.PropType.BUILD, decodedStrings[0]))
				.append('.')
				.append(WDPropManager.getValeurString(WDPropManager.PropType.BUILD, decodedStrings[1]))
				.toString();
		
		// The suffix in decodedStrings[3] is added only when the boolean under key
		// decodedStrings[4] is true.
		return (WDPropManager.getValeurBooleen(WDPropManager.PropType.BUILD, decodedStrings[4]))?n+decodedStrings[3]:n;
	}
	
	private static final String[] decodedStrings = 
		{
			decodeToString(decodeToChars("")),
			decodeToString(decodeToChars("")),
			decodeToString(decodeToChars("")),
			decodeToString(decodeToChars("")),
			decodeToString(decodeToChars("")),
			decodeToString(decodeToChars("")),
		};
	private static char[] decodeToChars(String encodedString) {
		final char[] encodedChars = encodedString.toCharArray();
		if(encodedChars.length<2)
			encodedChars[0]^=':';
		return encodedChars;
	}
	private static String decodeToString(final char[] encoded) {
		char[] decoded=encoded;
		final int decodedLength=decoded.length;
		for(int i=0;i<decodedLength;i++)
			decoded[i]^=(i%5==0)?'P':(i%5==1)?'>':(i%5==2)?']':(i%5==3)?'b':':';
		// Interning makes equal decoded strings share one instance.
		return new String(decoded).intern();
	}
}

/*
 * Converts RTF text to plain text with RtfConverter.rtfToText and wraps the result in a WDChaine.
 * The conversion runs inside an execution context that is closed in a finally block, even when the
 * conversion throws.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.automation.RtfConverter;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.util.ContexteUtil;

public class WDAPIRtf
{
	/**
	 * Decoded once, when the class loads, and reused by every call.
	 */
	private static final String contextName = decodeString(toXorChars(""));

	public static WDChaine rtfVersTexte(String strRef)
	{
		WDContexte context = ContexteUtil.debutExecFoncWL(contextName);
		try {
			return new WDChaine(RtfConverter.rtfToText(strRef));
		} finally {
			context.finExecFoncWL();
		}
	}

	// single-character strings get an extra XOR with the last key value
	private static char[] toXorChars(String s) { char[] sChar = s.toCharArray();if(sChar.length==1){sChar[0] = (char) (sChar[0]^50);}return sChar;}
	// XOR-decodes the characters with a repeating five-value key
	private static String decodeString(char[] strChar) {
		int nStrLen = strChar.length;
		for(int i=0;i<nStrLen;i++)
		{
			int key;
			// Position i selects key i%5, so index 8 uses 92 and index 9 uses 50.
			switch(i%5){
				case 0:key = 2;break;
				case 1:key = 47;break;
				case 2:key = 118;break;
				case 3:key = 92;break;
				default:key = 50;break;
			}
			strChar[i] = (char) (strChar[i] ^ key);
		}
		return new String(strChar).intern();
	}
}

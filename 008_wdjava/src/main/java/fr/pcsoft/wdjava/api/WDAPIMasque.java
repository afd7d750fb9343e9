package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.context.GestionnaireContexte;
import fr.pcsoft.wdjava.core.context.WDContexte;

public class WDAPIMasque
{

	private static final String	C_A0	= decodeXorChars(toXorChars(""));

	public final static void changeSeparateur(int type, String change)
	{
		WDContexte ct = GestionnaireContexte.getContexte(C_A0, false);
		try
		{
			fr.pcsoft.wdjava.ui.format.SeparateurFormat.changerSeparateur(type, change);
		}
		finally
		{
			ct.liberer();
		}
	}
	
	// Prepares the characters of an encoded string for decodeXorChars
	private static char[] toXorChars(String s) {
		char[] cc = s.toCharArray();
		if (cc.length<2) cc[0] ^= 0x35;
		return cc;
	}
	
	// Decodes a string by XOR with a 5-character cyclic key
	private static String decodeXorChars(char[] cc) {
		int k = 0;
		int length = cc.length;
		while (length > k) {
			cc[k] ^= ( (k % 5) == 0 ? 0x56: (k % 5) == 1 ? 0x7c: (k % 5) == 2 ? 0x2e: (k % 5) == 3 ? 0x7e: 0x35 );
			k++;
		}
		return (new String(cc)).intern();
	}

}

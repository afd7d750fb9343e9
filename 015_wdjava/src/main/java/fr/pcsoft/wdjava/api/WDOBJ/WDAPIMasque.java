/*
 * Sets the separator of one mask block through the static FiltreMasque.setSeparateur, inside an
 * execution context that a finally block closes even if the call throws. The context name is
 * decoded once, at class load.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.framework.ihm.filter.FiltreMasque;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.util.ContexteUtil;

public class WDAPIMasque
{
	private static final String contextName = decodeString(toXorChars(""));

	public final static void changeSeparateur(int numBloc,String separateur)
	{
		// The context is opened with false as a second argument, unlike the one-argument calls
		// used elsewhere.
		WDContexte context = ContexteUtil.debutExecFoncWL(contextName,false);
		try {
			FiltreMasque.setSeparateur(numBloc, separateur);
		} finally {
			context.finExecFoncWL();
		}
	}

	// single-character strings get an extra XOR with the last key value
	private static char[] toXorChars(String s) { char[] sChar = s.toCharArray();if(sChar.length<2 && sChar.length>0){sChar[0] = (char) (sChar[0]^125);}return sChar;}
	// XOR-decodes the characters with a repeating five-value key
	private static String decodeString(char[] strChar) {
		// The given array is overwritten in place before being interned. The key index is i%5, so
		// the character at index 6 is XORed with 103.
		int nStrLen = strChar.length;
		for(int i=0;i<nStrLen;i++)
		{
			int key;
			switch(i%5){
				case 0:key = 30;break;
				case 1:key = 103;break;
				case 2:key = 50;break;
				case 3:key = 23;break;
				default:key = 125;break;
			}
			strChar[i] = (char) (strChar[i] ^ key);
		}
		return new String(strChar).intern();
	}
}

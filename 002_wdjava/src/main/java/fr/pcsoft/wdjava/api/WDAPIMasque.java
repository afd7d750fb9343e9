package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.context.ContextFactory;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.ui.mask.ControleSaisieMasque;

public class WDAPIMasque
{
	private static final String lookupKey=xorToString(xorToChars(""));
	/**
	 * Correspond à la fonction API WinDev <code>ChangeSéparateur</code>.<br>
	 * Permet de modifier un séparateur de la chaîne de masque.<br>
	 *
	 * <br><pre class="prettyprint">
	 *     WDAPIMasque. <b>changeSéparateur</b>() ;
	 * </pre>
	 */
	public static final void changeSeparateur(final int nIndice,final String sMasque)
	{
	  final WDContexte contexte=ContextFactory.enter(lookupKey, false);
		try
		{
			ControleSaisieMasque.setSeparateur(nIndice,sMasque);
		}finally
		{
		  contexte.terminer();
		}
	}
	

	// Déchiffrement XOR des chaînes constantes
	private static char[] xorToChars(final String pString)
	{
		final char[] chars = pString.toCharArray();
		if (chars.length < 2)
			chars[0]^='\u0004';
		return chars;
	}

	private static String xorToString(final char[] pChars) {
		final int imax = pChars.length;
		for (int i = 0; i < imax; i++) {
			switch (i % 5) {
			case 0:
				pChars[i] ^= 66;
				break;
			case 1:
				pChars[i] ^= 11;
				break;
			case 2:
				pChars[i] ^= 81;
				break;
			case 3:
				pChars[i] ^= 110;
				break;
			default:
				pChars[i] ^= 4;
				break;
			}
		}
		return new String(pChars).intern();
	}

}

/*
 * Reads or sets the screen orientation of the current window through DisplayUtils. Both methods
 * open and close a function context with the same name. They return -1 when the context has no
 * current window.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.widget.DisplayUtils;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.util.ContexteManager;

public class WDAPIFenetre
extends WDAPIFenetre_Commun
{
	/**
	 * Function name computed once at class initialisation and shared by both overloads.
	 */
	private static final String contexte =decodeKeyed(toKeyedChars(""));
	
	public final static WDEntier fenOrientation(final int pWDPos1)
	{
		final WDContexte ctx = ContexteManager.startFunction(contexte );
		try
		{
			// The current window comes from the calling context; the cast assumes it is a
			// WDFenetre.
			final WDFenetre fenetre=(WDFenetre)WDAppelContexte.getContexte().getFenetreEnCours();
			// Passes the window's activity and the requested orientation to DisplayUtils and wraps
			// its int result.
			return new WDEntier(fenetre != null ? DisplayUtils.setOrientation(fenetre.getActivite(),pWDPos1) : -1);
		}
		finally
		{
			ctx.finExecFoncWL();
		}
	}
	
	/**
	 * Getter overload: it reports the current orientation without changing it.
	 */
	public final static WDEntier fenOrientation()
	{
		final WDContexte ctx = ContexteManager.startFunction(contexte );
		try
		{
			final WDFenetre fenetre=(WDFenetre)WDAppelContexte.getContexte().getFenetreEnCours();
			return new WDEntier(fenetre != null ? DisplayUtils.getOrientation(fenetre.getActivite()) : -1);
		}
		finally
		{
			ctx.finExecFoncWL();
		}
	}
	
	private static char[] toKeyedChars(final String s)
	{
		final char k[] = s.toCharArray();
		// A one-character input has its first character XORed with 0x56, matching the index-4 key
		// of decodeKeyed.
		if (k.length < 2)
			k[0] ^= 0x56;
		return k;
	}

	private static String decodeKeyed(final char k[])
	{
		final int charLen = k.length;
		char[] c = k;
		for (int i = 0; i < charLen; i++)
		{
			// Each character is XORed in place with the constant picked by its index mod 5.
			c[i] ^= switch (i % 5)
					 {
						 case 0 -> 0x36;
						 case 1 -> 0x76;
						 case 2 -> 0x40;
						 case 3 -> 0x2f;
						 default -> 0x56;
					 };
		}
		return new String(c).intern();
	}
	
}

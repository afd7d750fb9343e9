/*
 * Captures a barcode: it opens a function context, asks BarcodeScanner for a result, and closes
 * the context in a finally block. A MediaException is reported as non-fatal, and the caller then
 * receives an empty WDCodeBarres instead of an exception.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.framework.contexte.ContextRegistry;
import fr.pcsoft.wdjava.framework.exception.ErrorHandler;
import fr.pcsoft.wdjava.framework.media.WDCodeBarres;
import fr.pcsoft.wdjava.framework.media.BarcodeScanner;
import fr.pcsoft.wdjava.framework.media.MediaException;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

/**
 * API de capture de codes barres
 */
public class WDAPICodeBarres
{
	/**
	 * Function name for the context, computed once when the class is initialised.
	 */
	private static final String contexte = decodeKeyed(
			toKeyedChars(""));

	public static WDCodeBarres cbCapture(final int pWDPos1)
	{
		final WDContexte ctx = ContextRegistry.callFunction(contexte);
		try
		{
			return BarcodeScanner.scanBarcode(pWDPos1);
		}
		catch(final MediaException e)
		{
			ErrorHandler.notifyNonFatal(ctx, e.getMessage(), e.getErrorCode());
			return new WDCodeBarres();
		}
		finally
		{
			ctx.finExecFoncWL();
		}
	}

	/**
	 * The no-argument form captures with 0 as its single option.
	 */
	public static WDCodeBarres cbCapture()
	{
		return cbCapture(0);
	}

	private static char[] toKeyedChars(final String s)
	{
		final char k[] = s.toCharArray();
		// Only a one-character input is changed; the length check also skips empty input.
		if (k.length > 0 && k.length < 2)
			k[0] ^= 0xc;
		return k;
	}

	private static String decodeKeyed(final char k[])
	{
		final int charLen = k.length;
		char[] c = k;
		for (int i = 0; i < charLen; i++)
		{
			// Cycles through five XOR constants by index mod 5, changing the array in place before
			// interning.
			c[i] ^= switch (i % 5)
					 {
						 case 0 -> 0x33;
						 case 1 -> 0x25;
						 case 2 -> 0x3d;
						 case 3 -> 0x3b;
						 default -> 0xc;
					 };
		}
		return new String(c).intern();
	}
}

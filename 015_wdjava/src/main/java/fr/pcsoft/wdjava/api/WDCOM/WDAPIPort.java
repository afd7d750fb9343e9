/*
 * Static entry points for serial-port functions, all built on the same steps. Each starts a
 * function context by name, makes sure the native port class is loaded, and turns the integer
 * handle into a port through SerialPortRegistry.getPort. It then calls the matching registry
 * operation and ends the context in finally, so the context closes on every path. Most methods
 * report a SerialException through WDErreurManager and return false or 0 instead. sFerme and
 * sEchap have no such handler, so anything thrown leaves after the context is closed. Overloads
 * with fewer arguments fill the missing ones with 0 or false.
 */
package fr.pcsoft.wdjava.api.WDCOM;

import fr.pcsoft.wdjava.framework.Marqueur;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.util.ContextUtils;
import fr.pcsoft.wdjava.framework.serial.SerialPortRegistry;
import fr.pcsoft.wdjava.framework.serial.SerialException;

public class WDAPIPort
{
	/**
	 * Set only after a successful load, so a failed load is tried again, and its error shown
	 * again, on every later call.
	 */
	private static boolean	nativeLoaded		= false;
	
	/**
	 * Built once when the class loads. Entry 4 is the class loaded by loadNativeLibrary, and
	 * entries 3 and 2 are the message keys for its two failures. Each of the other entries is the
	 * name one public method passes to startFunction.
	 */
	private final static String lookupStrings[] = {
			decodeChars(encodeChars("")),
			decodeChars(encodeChars("")),
			decodeChars(encodeChars("")),
			decodeChars(encodeChars("")),
			decodeChars(encodeChars("")),
			decodeChars(encodeChars("")),
			decodeChars(encodeChars("")),
			decodeChars(encodeChars("")),
			decodeChars(encodeChars("")),
			decodeChars(encodeChars("")),
			decodeChars(encodeChars("")),
			decodeChars(encodeChars("")),
	};
	
	// Loads the native port class once; its static initialization may fail with an UnsatisfiedLinkError
	private static final void loadNativeLibrary()
	{
		if (!nativeLoaded) {
			try {
				Class.forName(lookupStrings[4]);
				nativeLoaded = true;
			} catch (ClassNotFoundException e) {
				// The error is shown but not thrown, so the calling method goes on to its registry
				// call anyway.
				WDErreurManager.showError(WDMSG.getMessage(lookupStrings[3]), e.getMessage());
			} catch (UnsatisfiedLinkError e) {
				WDErreurManager.showError(WDMSG.getMessage(lookupStrings[2]), e.getMessage());
			}
		}
	}
	
	public static WDObjet sOuvre(final WDObjet param, final int vParam0,
	        final int dParam5, final int fParam6,
	        final boolean iParam6)
	{
		// Started before the try so that the finally block can always end it.
		final WDContexte ctx = ContextUtils.startFunction(lookupStrings[11]);
		try {
			loadNativeLibrary();
			
			// A numeric parameter is taken as a port handle, anything else as a port name. The
			// handle path returns true once open returns, while the name path asks the registry
			// whether the port is now open.
			if (param.isNumerique()) {
				SerialPortRegistry.open(SerialPortRegistry.getPort(param.getInt()), vParam0, dParam5, fParam6, iParam6);
				
				return (new WDBooleen(true));
			} else {
				String name = param.getString();
				SerialPortRegistry.openByName(name, vParam0, dParam5, fParam6, iParam6);
				return (new WDBooleen(SerialPortRegistry.isOpen(name)));
			}
		} catch (SerialException e) {
			WDErreurManager.reportError(ctx, e.getMessage(), e.getSystemError());
			// The failure result differs by path: a false boolean for a handle, an integer 0 for a
			// name.
			if (param.isNumerique()) {
				return (new WDBooleen(false));
			} else {
				return (new WDEntier(0));
			}
		} finally {
			ctx.finExecFoncWL();
		}
	}
	
	public static WDObjet sOuvre(WDObjet param, int vParam0, int dParam5, int fParam6)
	{
		return (sOuvre(param, vParam0, dParam5, fParam6, false));
	}
	
	public static WDObjet sOuvre(WDObjet param, int vParam0, int dParam5)
	{
		// The shortest form passes 0 for fParam6 and false for iParam6.
		return (sOuvre(param, vParam0, dParam5, 0, false));
	}
	
	public static WDEntier sEcrit(final int hParam0, final WDObjet bParam1)
	{
		final WDContexte ctx = ContextUtils.startFunction(lookupStrings[1]);
		try {
			loadNativeLibrary();
			// Writes the binary content of bParam1 and returns the registry's result as an
			// integer; on failure it returns 0.
			return (new WDEntier(SerialPortRegistry.write(SerialPortRegistry.getPort(hParam0), bParam1.getDonneeBinaire())));
		} catch (SerialException e) {
			WDErreurManager.reportError(ctx, e.getMessage(), e.getSystemError());
			return (new WDEntier(0));
		} finally {
			ctx.finExecFoncWL();
		}
	}
	
	public static WDObjet sLit(final int hParam0, final int nParam1)
	{
		final WDContexte ctx = ContextUtils.startFunction(lookupStrings[8]);
		try {
			loadNativeLibrary();
			byte[] data = SerialPortRegistry.read(SerialPortRegistry.getPort(hParam0), nParam1);
			// A null read gives an integer 0 rather than an empty string, so callers can receive
			// either type.
			if (data != null) {
				return (new WDChaine(data));
			}
			return (new WDEntier(0));
		} catch (SerialException e) {
			WDErreurManager.reportError(ctx, e.getMessage(), e.getSystemError());
			return (new WDEntier(0));
		} finally {
			ctx.finExecFoncWL();
		}
	}
	
	public static void sFerme(final int hParam0)
	{
		final WDContexte ctx = ContextUtils.startFunction(lookupStrings[9]);
		
		try {
			loadNativeLibrary();
			// With no catch here, a failure in close reaches the caller after the context is
			// ended.
			SerialPortRegistry.close(SerialPortRegistry.getPort(hParam0));
		} finally {
			ctx.finExecFoncWL();
		}
	}
	
	public static WDBooleen sFixeParametre(final int hParam0, final int vParam1, final int dParam2, final int fParam3,
	        final int nParam4, final boolean CTSParam5, final boolean DSRParam6,
	        final boolean DSRParam7)
	{
		final WDContexte ctx = ContextUtils.startFunction(lookupStrings[6]);
		
		try {
			loadNativeLibrary();
			return (new WDBooleen(SerialPortRegistry.setParameters(SerialPortRegistry.getPort(hParam0), vParam1, dParam2, fParam3, nParam4)));
		} catch (SerialException e) {
			WDErreurManager.reportError(ctx, e.getMessage(), e.getSystemError());
			return (new WDBooleen(false));
		} finally {
			ctx.finExecFoncWL();
		}
	}
	
	public static WDBooleen sFixeParametre(int hParam0, int vParam1, int dParam2, int fParam3, int nParam4,
	        boolean CTSParam5, boolean DSRParam6)
	{
		return (sFixeParametre(hParam0, vParam1, dParam2, fParam3, nParam4, CTSParam5,
		        DSRParam6, false));
	}
	
	public static WDBooleen sFixeParametre(int hParam0, int vParam1, int dParam2, int fParam3, int nParam4,
	        boolean CTSParam5)
	{
		return (sFixeParametre(hParam0, vParam1, dParam2, fParam3, nParam4, CTSParam5,
		        false, false));
	}
	
	public static WDBooleen sFixeParametre(int hParam0, int vParam1, int dParam2, int fParam3, int nParam4)
	{
		// The shortest form passes false for all three trailing booleans.
		return (sFixeParametre(hParam0, vParam1, dParam2, fParam3, nParam4, false, false, false));
	}
	
	public static WDBooleen sEvenement(final int hParam0, final int ENSemParam1, final Marqueur fCallBack)
	{
		final WDContexte ctx = ContextUtils.startFunction(lookupStrings[7]);
		
		try {
			loadNativeLibrary();
			// The callback is handed over as its string form, not as the marker object.
			return (new WDBooleen(SerialPortRegistry.registerEvent(SerialPortRegistry.getPort(hParam0), ENSemParam1, fCallBack.toString())));
		} catch (SerialException e) {
			WDErreurManager.reportError(ctx, e.getMessage(), e.getSystemError());
			return (new WDBooleen(false));
		} finally {
			ctx.finExecFoncWL();
		}
	}
	
	public static WDBooleen sFinEvenement(final int hParam0, final int ENSemParam1)
	{
		final WDContexte ctx = ContextUtils.startFunction(lookupStrings[10]);
		
		try {
			loadNativeLibrary();
			// Unregisters using the same ENSemParam1 value that was passed to sEvenement.
			return (new WDBooleen(SerialPortRegistry.unregisterEvent(SerialPortRegistry.getPort(hParam0), ENSemParam1)));
		} catch (SerialException e) {
			WDErreurManager.reportError(ctx, e.getMessage(), e.getSystemError());
			return (new WDBooleen(false));
		} finally {
			ctx.finExecFoncWL();
		}
	}
	
	public static WDBooleen sEchap(final int hParam0, final String chaineParam1)
	{
		final WDContexte ctx = ContextUtils.startFunction(lookupStrings[0]);
		
		try {
			loadNativeLibrary();
			// The registry's boolean is returned as is; any exception leaves the method after the
			// context is closed.
			return (new WDBooleen(SerialPortRegistry.sendEscape(SerialPortRegistry.getPort(hParam0), chaineParam1)));
		} finally {
			ctx.finExecFoncWL();
		}
	}
	
	public static WDEntier sDansFileEntree(final int hParam0)
	{
		final WDContexte ctx = ContextUtils.startFunction(lookupStrings[5]);
		
		try {
			loadNativeLibrary();
			// Returns the registry's count for the port's input queue, or 0 after a reported
			// error.
			return (new WDEntier(SerialPortRegistry.getInputQueueCount(SerialPortRegistry.getPort(hParam0))));
		} catch (SerialException e) {
			WDErreurManager.reportError(ctx, e.getMessage(), e.getSystemError());
			return (new WDEntier(0));
		} finally {
			ctx.finExecFoncWL();
		}
	}

	private static char[] encodeChars(String s)
	{
		// Only input shorter than two characters is changed, by XOR with 13 on the first
		// character.
		final char[] chars = s.toCharArray();
		if (chars.length < 2) {
			chars[0] = (char)(chars[0] ^ 13);
		}
		return chars;
	}
	
	// Decodes an obfuscated string with a repeating five-key XOR
	private static String decodeChars(char[] chars)
	{
		// Works in place with a cycling key, e.g. index 9 gives 9%5=4, key 13; interning makes
		// equal results share one instance.
		final int length = chars.length;

		for (int i = 0; i < length; i++) {
			chars[i] = (char)(chars[i] ^
					(i%5 == 0 ? 34 : (i%5 == 1 ? 44 : (i%5 == 2 ? 22 : (i%5 == 3 ? 21 : 13)))));
		}

		return (new String(chars).intern());
	}
}

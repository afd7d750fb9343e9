/*
 * Exposes serial-port operations as static functions. Each one opens a framework function context
 * under a name from the string table, makes sure the driver class is loaded, maps the integer port
 * id to a port name and delegates the work to SerialPortManager. In most functions a
 * FrameworkException is reported against the context and turned into a neutral result such as
 * false or 0. The context is ended in a finally block on every exit. sOuvre also reads the counter
 * it shares with WDAPISocket and may update it.
 */
package fr.pcsoft.wdjava.api.WDCOM;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.context.ContextManager;
import fr.pcsoft.wdjava.framework.exception.ErrorReporter;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.error.FrameworkException;
import fr.pcsoft.wdjava.framework.error.SerialPortManager;

public class WDAPIPort
{
	/**
	 * Set only after the class loads successfully, so a failed load is tried again on the next
	 * call.
	 */
	private static boolean driverLoaded = false;

    /**
     * Loads the driver class named by table entry 6 at most once. A missing class or a native link
     * failure is reported with its own message rather than thrown, and the calling function
     * carries on.
     */
    private final static void loadDriver()
    {
        if (!driverLoaded)
        {
            try
            {
                Class.forName(encodedStrings[6]);
                driverLoaded = true;
            }
            catch (final ClassNotFoundException error)
            {
                ErrorReporter.reportError(WDMSG.getMessage(encodedStrings[7]), error.getMessage());
            }
            catch (final UnsatisfiedLinkError error)
            {
                ErrorReporter.reportError(WDMSG.getMessage(encodedStrings[5]), error.getMessage());
            }
        }
    }

	/**
	 * Opens a port given either as a number or as a name. A number is mapped to a name and yields
	 * true on success. A name is opened directly, and the result comes from parsing a port number
	 * out of that name. On failure a number yields false and a name yields the integer 0.
	 */
	public static WDObjet sOuvre(WDObjet portName, int baudRate, int dataBits, int parity, boolean openExclusive)
	{
		// Snapshot of the counter shared with WDAPISocket, taken at entry so the increment below
		// builds on the value seen then.
		int flowCounter = WDAPISocket.flowCounter;

		final WDContexte contexte = ContextManager.beginFunction(encodedStrings[3]);
		WDObjet wdPort;
		try
		{
            loadDriver();

            if (portName.isNumerique())
            {
                final String portToOpen = SerialPortManager.portName(portName.getInt());
                SerialPortManager.openPort(portToOpen, baudRate, dataBits, parity, openExclusive);
                return new WDBooleen(true);
            }
            else
            {
                String portToUse = portName.getString();
                SerialPortManager.openPort(portToUse, baudRate, dataBits, parity, openExclusive);
                return new WDBooleen(SerialPortManager.parsePortNumber(portToUse));
            }
		}
		catch (final FrameworkException error)
		{
			ErrorReporter.reportContextError(contexte,error.getMessage(),error.getDetail());
			if (portName.isNumerique())
            {
                return new WDBooleen(false);
            }
            wdPort = new WDEntier(0);
		}
		finally
		{
			contexte.finExecFoncWL();
		}
		
		// Reached only when opening by name failed, since every other path returns earlier; a
		// nonzero flowFlag then raises the shared counter by one, for example from 3 to 4.
		if (WDObjet.flowFlag != 0)
		{
            flowCounter++;
            WDAPISocket.flowCounter = flowCounter;
		}

		return wdPort;
	}

	/**
	 * Defaults to non-exclusive opening.
	 */
	public static WDObjet sOuvre(WDObjet portName, int baudRate, int dataBits, int parity)
	{
		return sOuvre(portName, baudRate, dataBits, parity, false);
	}

	/**
	 * Defaults to parity 0 and non-exclusive opening.
	 */
	public static WDObjet sOuvre(WDObjet portName, int baudRate, int dataBits)
	{
		return sOuvre(portName, baudRate, dataBits, 0, false);
	}

	/**
	 * Writes the binary form of content to the port and returns what writeBytes reports, or 0
	 * after a reported failure.
	 */
	public static WDEntier sEcrit(int portId, WDObjet content)
	{
		final WDContexte contexte = ContextManager.beginFunction(encodedStrings[4]);
		try
		{
            loadDriver();
			return new WDEntier(SerialPortManager.writeBytes(SerialPortManager.portName(portId), content
					.getDonneeBinaire()));
		}
		catch (final FrameworkException error)
		{
			ErrorReporter.reportContextError(contexte,error.getMessage(),error.getDetail());
			return new WDEntier(0);
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	public static WDObjet sLit(int portId, int byteCount)
	{
		final WDContexte contexte = ContextManager.beginFunction(encodedStrings[1]);
		try
		{
            loadDriver();
			final byte[] buffer = SerialPortManager.readBytes(SerialPortManager.portName(portId), byteCount);
			// A null buffer gives the same integer 0 as a failure, so the caller sees no data
			// either way.
			if (buffer != null)
            {
                return new WDChaine(buffer);
            }
            return new WDEntier(0);
		}
		catch (final FrameworkException error)
		{
			ErrorReporter.reportContextError(contexte,error.getMessage(),error.getDetail());
			return new WDEntier(0);
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Closes the port by name; there is no catch, so an exception from closePort reaches the
	 * caller after the context is ended.
	 */
	public static void sFerme(int portId)
	{
		final WDContexte contexte = ContextManager.beginFunction(encodedStrings[11]);
		try
		{
            loadDriver();
			SerialPortManager.closePort(SerialPortManager.portName(portId));
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Applies speed, data bits, stop bits and parity through setSerialParams and returns its
	 * outcome, or false after a reported failure.
	 */
	public static WDBooleen sFixeParametre(int portId, int baudRate, int dataBits, int stopBits, int parity, boolean xonXoff, boolean rtsCts, boolean dtrCts)
	{
		final WDContexte contexte = ContextManager.beginFunction(encodedStrings[0]);
		try
		{
            loadDriver();
			return new WDBooleen(SerialPortManager.setSerialParams(SerialPortManager.portName(portId),
					baudRate, dataBits, stopBits, parity));
		}
		catch (final FrameworkException error)
		{
		    ErrorReporter.reportContextError(contexte,error.getMessage(),error.getDetail());
		    return new WDBooleen(false);
		}
		finally
		{
		    contexte.finExecFoncWL();
		}
	}

	/**
	 * The shorter overloads fill the missing flow-control flags with false.
	 */
	public static WDBooleen sFixeParametre(int portId, int baudRate, int dataBits, int stopBits,
			int parity, boolean xonXoff, boolean rtsCts)
	{
		return sFixeParametre(portId, baudRate, dataBits, stopBits, parity, xonXoff, rtsCts, false);
	}

	public static WDBooleen sFixeParametre(int portId, int baudRate, int dataBits, int stopBits,
			int parity, boolean xonXoff)
	{
		return sFixeParametre(portId, baudRate, dataBits, stopBits, parity, xonXoff, false, false);
	}

	public static WDBooleen sFixeParametre(int portId, int baudRate, int dataBits, int stopBits, int parity)
	{
		return sFixeParametre(portId, baudRate, dataBits, stopBits, parity, false, false, false);
	}

	/**
	 * Registers the callback, passed in its string form, for the events selected by mask; false
	 * after a reported failure.
	 */
	public static WDBooleen sEvenement(int portId, int mask, WDObjet callback)
	{
		final WDContexte contexte = ContextManager.beginFunction(encodedStrings[2]);
		try
		{
            loadDriver();
			return new WDBooleen(SerialPortManager.registerEventCallback(SerialPortManager.portName(portId), mask, callback.toString()));
		}
		catch (final FrameworkException error)
		{
			ErrorReporter.reportContextError(contexte,error.getMessage(),error.getDetail());
			return new WDBooleen(false);
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Removes event handling for the given mask on the port; false after a reported failure.
	 */
	public static WDBooleen sFinEvenement(int portId, int mask)
	{
		final WDContexte contexte = ContextManager.beginFunction(encodedStrings[9]);
		try
		{
            loadDriver();
			return new WDBooleen(SerialPortManager.unregisterEventCallback(SerialPortManager.portName(portId), mask));
		}
		catch (final FrameworkException error)
		{
		    ErrorReporter.reportContextError(contexte,error.getMessage(),error.getDetail());
		    return new WDBooleen(false);
		}
		finally
		{
		    contexte.finExecFoncWL();
		}
	}

	/**
	 * Passes a line command string to setLineState and returns its outcome; like sFerme, it has no
	 * catch block.
	 */
	public static WDBooleen sEchap(int portId, String lineCommand)
	{
		final WDContexte contexte = ContextManager.beginFunction(encodedStrings[8]);
		try
		{
            loadDriver();
			return new WDBooleen(SerialPortManager.setLineState(SerialPortManager.portName(portId), lineCommand));
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

    /**
     * Returns how many bytes wait in the port's input queue, or 0 after a reported failure.
     */
    public static fr.pcsoft.wdjava.framework.WDEntier sDansFileEntree(int portId)
    {
        final WDContexte contexte = ContextManager.beginFunction(encodedStrings[10]);
        try
        {
            loadDriver();
            return new WDEntier(SerialPortManager.getAvailableBytes(SerialPortManager.portName(portId)));
        }
        catch (FrameworkException error)
        {
            ErrorReporter.reportContextError(contexte,error.getMessage(),error.getDetail());
            return new fr.pcsoft.wdjava.framework.WDEntier(0);
        }
        finally
        {
            contexte.finExecFoncWL();
        }
    }


    /**
     * Function and message names used by the methods above, built once when the class loads by
     * passing each entry through encodeChars and then decodeString.
     */
    private static String[] encodedStrings = {
 decodeString(encodeChars("")),
                 decodeString(encodeChars("")),
                 decodeString(encodeChars("")),
                 decodeString(encodeChars("")),
                 decodeString(encodeChars("")),
            decodeString(encodeChars("")),
                 decodeString(encodeChars("")),
                 decodeString(encodeChars("")),
                 decodeString(encodeChars("")),
                 decodeString(encodeChars("")),
            decodeString(encodeChars("")),
                 decodeString(encodeChars(""))
    };

    // XOR-decodes an entry of the string table with a repeating five-value key
    private static String decodeString(char[] array)
    {
        // Works in place on the array it is given, which encodeChars builds fresh through
        // toCharArray.
        char[] c = array;
        int n = c.length;
        for (int i = 0; i < n; i++)
        {
            char c2 = c[i];
            // The key value depends on position modulo 5: index 7 falls in case 2 and is XORed
            // with 16, while index 9 takes the default branch.
            switch (i % 5)
            {
                case 0:
                    c2 = (char) ((int) c2 ^ (int) 'V');
                    break;
                case 1:
                    c2 = (char) ((int) c2 ^ (int) 23);
                    break;
                case 2:
                    c2 = (char) ((int) c2 ^ (int) 16);
                    break;
                case 3:
                    c2 = (char) ((int) c2 ^ (int) 86);
                    break;
                default:
                    c2 = (char) ((int) c2 ^ (int) 23);
                    break;
            }
            c[i] = c2;
        }
        // intern makes equal results share one String instance.
        return new String(c).intern();
    }

    /**
     * Only a single-character string is changed, by XOR with 23; any other length comes back as
     * its plain characters.
     */
    private static char[] encodeChars(String string)
    {
        final char c[] = string.toCharArray();
        if (c.length == 1)
        {
            c[0] = (char) ((int) c[0] ^ (int) 23);
        }
        return c;
    }
}

/*
 * Static registry of gnu.io communication ports opened by name, plus the event callbacks attached
 * to them. Ports live in a map keyed by lower-cased name, so every method looks them up
 * case-insensitively. openPort must run first: the read, write, line-state, parameter and event
 * methods all return a neutral value (0, null or false) for a name that is not in the map.
 * registerEventCallback fills a second map keyed "port_eventType"; closePort and the project-close
 * handler registered at class load empty both maps. gnu.io failures are rethrown as
 * FrameworkException with a formatted message.
 */
package fr.pcsoft.wdjava.framework.error;

import fr.pcsoft.wdjava.misc.DateUtil;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.ErrorReporter;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.serial.PortEventDispatcher;
import fr.pcsoft.wdjava.framework.serial.ProjectCloseHandler;

import gnu.io.CommPort;
import gnu.io.CommPortIdentifier;
import gnu.io.NoSuchPortException;
import gnu.io.PortInUseException;
import gnu.io.SerialPort;
import gnu.io.UnsupportedCommOperationException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.TooManyListenersException;

public class SerialPortManager
{
	/**
	 * Open ports by lower-cased name; created with a small capacity in the static block.
	 */
	public static final HashMap<String, CommPort> ports;

	// Table des callbacks d'événements, indexée par "port_evenement"
	public static HashMap<String, WDCallback> callbacks = null;

	/**
	 * Runs before lookupStrings is assigned, because static initializers run in textual order.
	 * Code reached from here must not read that array.
	 */
	static
	{
		ports = new HashMap<>(3);
		WDProjet.getInstance().ajouterEcouteurFermeture(new ProjectCloseHandler());
	}

	/**
	 * The port is put in the map as soon as it opens, so it is registered even if setting the
	 * timeout or listener fails. Those two failures are only logged; a missing or busy port
	 * becomes a FrameworkException.
	 */
	public static void openPort(String portName, int port, int baudRate, int timeout, boolean enableEvents) throws FrameworkException
	{
		try
		{
			CommPortIdentifier cpi = CommPortIdentifier.getPortIdentifier(portName);
			CommPort cp = cpi.open(WDProjet.getInstance().getNomApplication(), timeout);
			ports.put(portName.toLowerCase(), cp);

			if(timeout > 0 && cp instanceof SerialPort)
			{
				try
				{
					((SerialPort) cp).enableReceiveTimeout(timeout);
				}
				catch(UnsupportedCommOperationException e)
				{
					fr.pcsoft.wdjava.DebugLog.logError(lookupStrings[8], e);
				}
			}

			// gnu.io allows one listener per serial port, so any previous one is removed before
			// the dispatcher is added.
			if(enableEvents && cp instanceof SerialPort)
			{
				try
				{
					((SerialPort) cp).removeEventListener();
					((SerialPort) cp).addEventListener(new PortEventDispatcher(portName));
				}
				catch(TooManyListenersException e)
				{
					fr.pcsoft.wdjava.DebugLog.logError(lookupStrings[7], e);
				}
			}
		}
		catch(NoSuchPortException e)
		{
			throw new FrameworkException(WDMSG.getFormattedMessage(lookupStrings[10]), e.getMessage());
		}
		catch(PortInUseException e)
		{
			throw new FrameworkException(WDMSG.getFormattedMessage(lookupStrings[9]), e.getMessage());
		}
	}

	/**
	 * Closes the port and drops every callback whose key starts with the port key plus '_'. The
	 * underscore keeps "com1" from matching keys of "com10". An unknown name does nothing here.
	 */
	public static void closePort(String portName)
	{
		int abort = abortFlag;
		String key = portName.toLowerCase();
		CommPort cp = (CommPort) ports.get(key);
		if(cp != null)
		{
			try
			{
				cp.close();
			}
			finally
			{
				// In a finally block, so the map entry goes even when close throws.
				ports.remove(key);
			}

			if(callbacks != null)
			{
				Iterator keyList = callbacks.keySet().iterator();
				while(keyList.hasNext())
				{
					String k = keyList.next().toString();
					if(k.startsWith(key.toLowerCase() + '_'))
					{
						WDCallback callback = (WDCallback) callbacks.get(k);
						if(callback != null)
						{
							callback.release();
						}
						// Removal goes through the iterator, which is what allows deleting entries
						// during the iteration.
						keyList.remove();
					}
					if(abort != 0)
					{
						break;
					}
				}
			}
		}

		if(WDObjet.operationCounter != 0)
		{
			abortFlag = abort + 1;
		}
	}

	/**
	 * Copies the buffer to the port's output stream in chunks of at most 1024 bytes and returns
	 * how many bytes were written. For example, 2500 bytes are written as 1024, 1024 and 452. An
	 * unknown port, a null or empty buffer, or a null stream gives 0.
	 */
	public static int writeBytes(String portName, byte[] buffer) throws FrameworkException
	{
		CommPort cp = (CommPort) ports.get(portName.toLowerCase());
		if(cp == null)
		{
			return 0;
		}

		if(buffer == null || buffer.length == 0)
		{
			return 0;
		}

		int byteCount = 0;
		ByteArrayInputStream bais = null;
		try
		{
			bais = new ByteArrayInputStream(buffer);
			byte[] writeBuffer = new byte[1024];
			int available = -1;
			OutputStream os = cp.getOutputStream();
			if(os != null)
			{
				while((available = bais.read(writeBuffer, 0, 1024)) != -1)
				{
					os.write(writeBuffer, 0, available);
					byteCount += available;
					if(abortFlag != 0)
					{
						break;
					}
				}
			}
		}
		catch(IOException e)
		{
			throw new FrameworkException(WDMSG.getMessage(lookupStrings[6], portName), e.getMessage());
		}
		finally
		{
			try
			{
				// bais is assigned before anything that can throw, so it is not null here.
				bais.close();
			}
			catch(IOException e)
			{
			}
		}
		return byteCount;
	}

	/**
	 * Reads up to buffer bytes into a growing array. The chunk size r starts at min(buffer, 1024),
	 * clamped to at least 0, and shrinks so that the total never passes buffer. Example with
	 * buffer 1500: the first read asks for 1024; if 1024 arrive, r becomes 476 and the next read
	 * completes 1500 and stops. Zero or negative buffer gives r = 0, so the loop never runs and an
	 * empty array is returned. The loop also ends when a read returns 0 or -1. An unknown port or
	 * a null input stream gives null.
	 */
	public static byte[] readBytes(String portName, int buffer) throws FrameworkException
	{
		CommPort cp = (CommPort) ports.get(portName.toLowerCase());
		if(cp == null)
		{
			return null;
		}

		int r = 1024;
		byte[] bRet = null;
		byte[] readBuffer = new byte[r];
		int available = 0;
		int totalRead = 0;
		ByteArrayOutputStream recvBytes = null;

		try
		{
			recvBytes = new ByteArrayOutputStream();
			r = buffer < r ? Math.max(0, buffer) : r;

			InputStream is = cp.getInputStream();
			if(is != null)
			{
				while((available = is.read(readBuffer, 0, r)) > 0)
				{
					recvBytes.write(readBuffer, 0, available);
					totalRead += available;
					if(totalRead + r > buffer)
					{
						r = buffer - totalRead;
					}
					if(totalRead >= buffer)
					{
						break;
					}
				}
				bRet = recvBytes.toByteArray();
			}
		}
		catch(IOException e)
		{
			throw new FrameworkException(WDMSG.getMessage(lookupStrings[11], portName), e.getMessage());
		}
		finally
		{
			try
			{
				recvBytes.close();
			}
			catch(IOException e)
			{
			}
		}
		return bRet;
	}

	/**
	 * Applies speed and framing to an open serial port and returns true. Parity 0, 1 and 2 mean
	 * none, even and odd. Data bits must be 5 to 8. Stop bits 0, 1 and 2 mean 1, 1.5 and 2. Any
	 * other value, or a speed of 0 or less, throws. Returns false when the name is not open or is
	 * not a serial port.
	 */
	public static final boolean setSerialParams(String portName, int speed, int parity, int dataBits, int stopBits) throws FrameworkException
	{
		int abort = abortFlag;
		CommPort cp = (CommPort) ports.get(portName.toLowerCase());
		if(cp != null && cp instanceof SerialPort)
		{
			if(speed > 0)
			{
				int nParity = SerialPort.PARITY_NONE;
				switch(parity)
				{
					case 0:
						nParity = SerialPort.PARITY_NONE;
						if(abort == 0)
						{
							break;
						}
					case 1:
						nParity = SerialPort.PARITY_EVEN;
						if(abort == 0)
						{
							break;
						}
					case 2:
						nParity = SerialPort.PARITY_ODD;
						if(abort == 0)
						{
							break;
						}
					default:
						throw new FrameworkException(WDMSG.getFormattedMessage(lookupStrings[14]));
				}

				int nDataBits = SerialPort.DATABITS_5;
				switch(dataBits)
				{
					case 5:
						nDataBits = SerialPort.DATABITS_5;
						if(abort == 0)
						{
							break;
						}
					case 6:
						nDataBits = SerialPort.DATABITS_6;
						if(abort == 0)
						{
							break;
						}
					case 7:
						nDataBits = SerialPort.DATABITS_7;
						if(abort == 0)
						{
							break;
						}
					case 8:
						nDataBits = SerialPort.DATABITS_8;
						if(abort == 0)
						{
							break;
						}
					default:
						throw new FrameworkException(WDMSG.getFormattedMessage(lookupStrings[14]));
				}

				int nStopBits = SerialPort.STOPBITS_1;
				switch(stopBits)
				{
					case 0:
						nStopBits = SerialPort.STOPBITS_1;
						if(abort == 0)
						{
							break;
						}
					case 1:
						nStopBits = SerialPort.STOPBITS_1_5;
						if(abort == 0)
						{
							break;
						}
					case 2:
						nStopBits = SerialPort.STOPBITS_2;
						if(abort == 0)
						{
							break;
						}
					default:
						throw new FrameworkException(WDMSG.getFormattedMessage(lookupStrings[14]));
				}

				try
				{
					((SerialPort) cp).setSerialPortParams(speed, nDataBits, nStopBits, nParity);
					return true;
				}
				catch(UnsupportedCommOperationException e)
				{
					throw new FrameworkException(WDMSG.getFormattedMessage(lookupStrings[12]), e.getMessage());
				}
			}
			else
			{
				throw new FrameworkException(WDMSG.getFormattedMessage(lookupStrings[14]));
			}
		}
		return false;
	}

	/**
	 * Resolves the callback procedure by name, then for each supported bit in masque it enables
	 * the matching gnu.io notification and stores the callback under "port_eventType". Example:
	 * masque 0x41 enables break-interrupt and data-available notifications, stored under "com1_10"
	 * and "com1_1". Bits with no mapping are ignored.
	 */
	public static final boolean registerEventCallback(String portName, int masque, String callbackName) throws FrameworkException
	{
		CommPort cp = (CommPort) ports.get(portName.toLowerCase());
		if(cp != null && cp instanceof SerialPort)
		{
			WDCallback callback = WDCallback.chercherProcedure(callbackName, -1);
			if(callback == null)
			{
				ErrorReporter.reportError(WDMSG.getMessage(lookupStrings[13], callbackName));
				return false;
			}

			// The callback map is created on first registration, so it stays null until then.
			if(callbacks == null)
			{
				callbacks = new HashMap<>(5);
			}

			if((masque & 0x40) == 0x40)
			{
				((SerialPort) cp).notifyOnBreakInterrupt(true);
				callbacks.put(portName.toLowerCase() + '_' + eventMaskToIndex(0x40), callback);
			}

			if((masque & 1) == 1)
			{
				((SerialPort) cp).notifyOnDataAvailable(true);
				callbacks.put(portName.toLowerCase() + '_' + eventMaskToIndex(1), callback);
			}

			if((masque & 8) == 8)
			{
				((SerialPort) cp).notifyOnCTS(true);
				callbacks.put(portName.toLowerCase() + '_' + eventMaskToIndex(8), callback);
			}

			if((masque & 0x10) == 0x10)
			{
				((SerialPort) cp).notifyOnDSR(true);
				callbacks.put(portName.toLowerCase() + '_' + eventMaskToIndex(0x10), callback);
			}

			if((masque & 4) == 4)
			{
				((SerialPort) cp).notifyOnOutputEmpty(true);
				callbacks.put(portName.toLowerCase() + '_' + eventMaskToIndex(4), callback);
			}

			if((masque & 0x100) == 0x100)
			{
				((SerialPort) cp).notifyOnRingIndicator(true);
				callbacks.put(portName.toLowerCase() + '_' + eventMaskToIndex(0x100), callback);
			}

			return true;
		}
		return false;
	}

	/**
	 * Mirrors registerEventCallback: each bit in masque turns off that notification and removes
	 * its map entry. When no callbacks exist at all it returns true without changing any
	 * notification.
	 */
	public static final boolean unregisterEventCallback(String portName, int masque) throws FrameworkException
	{
		CommPort cp = (CommPort) ports.get(portName.toLowerCase());
		if(cp != null && cp instanceof SerialPort)
		{
			if(callbacks == null || callbacks.isEmpty())
			{
				return true;
			}

			if((masque & 0x40) == 0x40)
			{
				((SerialPort) cp).notifyOnBreakInterrupt(false);
				callbacks.remove(portName.toLowerCase() + '_' + eventMaskToIndex(0x40));
			}

			if((masque & 1) == 1)
			{
				((SerialPort) cp).notifyOnDataAvailable(false);
				callbacks.remove(portName.toLowerCase() + '_' + eventMaskToIndex(1));
			}

			if((masque & 8) == 8)
			{
				((SerialPort) cp).notifyOnCTS(false);
				callbacks.remove(portName.toLowerCase() + '_' + eventMaskToIndex(8));
			}

			if((masque & 0x10) == 0x10)
			{
				((SerialPort) cp).notifyOnDSR(false);
				callbacks.remove(portName.toLowerCase() + '_' + eventMaskToIndex(0x10));
			}

			if((masque & 4) == 4)
			{
				((SerialPort) cp).notifyOnOutputEmpty(false);
				callbacks.remove(portName.toLowerCase() + '_' + eventMaskToIndex(4));
			}

			if((masque & 0x100) == 0x100)
			{
				((SerialPort) cp).notifyOnRingIndicator(false);
				callbacks.remove(portName.toLowerCase() + '_' + eventMaskToIndex(0x100));
			}

			return true;
		}
		return false;
	}

	/**
	 * Upper-cases state and compares it with four lookup strings: the first two clear DTR or RTS,
	 * the last two set DTR or RTS. Unmatched text, or a port that is not open or not serial,
	 * returns false.
	 */
	public static final boolean setLineState(String portName, String state)
	{
		int abort = abortFlag;
		CommPort cp = (CommPort) ports.get(portName.toLowerCase());
		if(cp != null && cp instanceof SerialPort)
		{
			String lcChaine = state.toUpperCase();
			if(lcChaine.equals(lookupStrings[4]))
			{
				((SerialPort) cp).setDTR(false);
				if(abort == 0)
				{
					return true;
				}
			}
			if(lcChaine.equals(lookupStrings[5]))
			{
				((SerialPort) cp).setRTS(false);
				if(abort == 0)
				{
					return true;
				}
			}
			if(lcChaine.equals(lookupStrings[2]))
			{
				((SerialPort) cp).setDTR(true);
				if(abort == 0)
				{
					return true;
				}
			}
			if(lcChaine.equals(lookupStrings[3]))
			{
				((SerialPort) cp).setRTS(true);
				if(abort == 0)
				{
					return true;
				}
			}
			return false;
		}
		return false;
	}

	/**
	 * Bytes that can be read without blocking, as reported by the input stream. Returns 0 for an
	 * unknown port or a null stream.
	 */
	public static final int getAvailableBytes(String portName) throws FrameworkException
	{
		CommPort cp = (CommPort) ports.get(portName.toLowerCase());
		if(cp != null)
		{
			try
			{
				InputStream is = cp.getInputStream();
				if(is == null)
				{
					return 0;
				}
				return is.available();
			}
			catch(IOException e)
			{
				throw new FrameworkException(WDMSG.getFormattedMessage(lookupStrings[12]), e.getMessage());
			}
		}
		return 0;
	}

	/**
	 * Parses the text after the first three characters as the port number, but only when the
	 * lower-cased name starts with one of two lookup prefixes and is longer than three characters.
	 * Otherwise it returns 0.
	 */
	public static final int parsePortNumber(String portName)
	{
		int abort = abortFlag;
		if(portName.toLowerCase().startsWith(lookupStrings[0]) && portName.length() > 3)
		{
			return DateUtil.parseInt(portName.substring(3));
		}

		if(portName.toLowerCase().startsWith(lookupStrings[1]) && portName.length() > 3)
		{
			return DateUtil.parseInt(portName.substring(3));
		}

		if(abort != 0)
		{
			WDObjet.operationCounter++;
		}
		return 0;
	}

	/**
	 * Builds a name from a number: zero and positive values use the prefix lookupStrings[1],
	 * negative values use lookupStrings[0].
	 */
	public static final String portName(int indice)
	{
		return indice >= 0 ? lookupStrings[1] + indice : lookupStrings[0] + indice;
	}

	// Type d'événement gnu.io -> masque d'événement
	public static final int indexToEventMask(int evt)
	{
		// Inverse of eventMaskToIndex. Each gnu.io event type maps to the bit that
		// registerEventCallback pairs with its notifyOn call, for example 2 (output buffer empty)
		// to 4.
		switch(evt)
		{
			case 1:
				return 1;
			case 2:
				return 4;
			case 3:
				return 8;
			case 4:
				return 16;
			case 5:
				return 256;
			case 10:
				return 64;
			default:
				return -1;
		}
	}

	// Masque d'événement -> type d'événement gnu.io
	public static final int eventMaskToIndex(int evt)
	{
		// Gives the event type used in callback keys. It must stay the exact inverse of
		// indexToEventMask, or registered callbacks are never found when events arrive.
		switch(evt)
		{
			case 1:
				return 1;
			case 4:
				return 2;
			case 8:
				return 3;
			case 16:
				return 4;
			case 64:
				return 10;
			case 256:
				return 5;
			default:
				return -1;
		}
	}

	/**
	 * Package access for the listeners that walk and clear the port map.
	 */
	static HashMap getPorts()
	{
		return ports;
	}

	static HashMap getCallbacks()
	{
		// May return null before the first callback registration.
		return callbacks;
	}

	// Chaînes déchiffrées au chargement de la classe
	private static String[] lookupStrings = {xorToString(xorToChars("")), xorToString(xorToChars("")), xorToString(xorToChars(""))
	, xorToString(xorToChars("")), xorToString(xorToChars("")), xorToString(xorToChars("")), xorToString(xorToChars("")), xorToString(xorToChars("")), xorToString(xorToChars(""))
	, xorToString(xorToChars("")), xorToString(xorToChars("")), xorToString(xorToChars("")), xorToString(xorToChars("")), xorToString(xorToChars("")), xorToString(xorToChars(""))};

	/**
	 * Shared counter. closePort raises it when WDObjet.operationCounter is not 0, and several
	 * loops here and in the close listener stop early while it is not 0.
	 */
	public static int abortFlag = 0;

	/**
	 * Changes only single-character input, by one XOR; longer strings come back unchanged.
	 */
	private static char[] xorToChars(String s)
	{
		char[] chars = s.toCharArray();
		if(chars.length == 1)
		{
			chars[0] ^= 0x4A;
		}
		return chars;
	}

	private static String xorToString(char[] s)
	{
		int n = s.length;
		// Déchiffrement XOR avec une clé de 5 caractères
		for(int i = 0; i < n; i++)
		{
			// XORs each character with one of five values, chosen by its position modulo 5.
			s[i] ^= i % 5 == 0 ? 0x3D : i % 5 == 1 ? 0x6C : i % 5 == 2 ? 0x4C : i % 5 == 3 ? 0x4A : 0x4A;
		}
		// Interned, so equal results share one String instance.
		return new String(s).intern();
	}
}

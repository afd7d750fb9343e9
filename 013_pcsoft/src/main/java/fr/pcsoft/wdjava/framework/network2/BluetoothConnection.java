/*
 * Carries framed messages over an Android BluetoothSocket, either one passed in or one created by
 * BluetoothSocketFactory and connected in the constructor. Streams come from the socket on first
 * use and are cached in the parent's fields, and framing is left to the parent. Because setTimeout
 * does nothing here, read waits for the first byte itself by polling before handing over to the
 * parent. Listening operations are not supported: hasData and accept throw, and the port is always
 * 0.
 */
package fr.pcsoft.wdjava.framework.network2;

import android.bluetooth.BluetoothSocket;

import fr.pcsoft.wdjava.framework.network.BluetoothSocketFactory;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketException;

public class BluetoothConnection extends AbstractConnection
{
	private BluetoothSocket bluetoothSocket = null;

	public BluetoothConnection(BluetoothSocket pSocket)
	{
		bluetoothSocket = pSocket;
	}

	/**
	 * Creates the socket through BluetoothSocketFactory from the channel name and UUID and
	 * connects it at once; iNumCanalBLT is not used.
	 */
	public BluetoothConnection(String strNomCanalBLT, String strUUID_BLT, int iNumCanalBLT) throws ConnectionException, IOException
	{
		bluetoothSocket = BluetoothSocketFactory.createSocket(strNomCanalBLT, strUUID_BLT);
		bluetoothSocket.connect();
	}

	@Override
	public boolean hasData(int timeout) throws IOException
	{
		throw new SocketException(WDMSG.getMessage(encodedStrings[0]));
	}

	@Override
	public SocketConnection accept() throws IOException
	{
		throw new SocketException(WDMSG.getMessage(encodedStrings[0]));
	}
	
	@Override
	public boolean isReady() throws IOException
	{
		return true;
	}
	
	/**
	 * Closes the cached streams through the parent before closing the socket itself.
	 */
	@Override
	public synchronized void close() throws IOException
	{
		super.close();
		if(bluetoothSocket != null)
		{
			bluetoothSocket.close();
		}
	}
	
	@Override
	public int getPort()
	{
		return 0;
	}
	
	@Override
	public String getAddress2()
	{
		if(bluetoothSocket != null)
		{
			return bluetoothSocket.getRemoteDevice().getAddress();
		}
		else
		{
			return "";
		}
	}

	/**
	 * Reports only whether a socket object is held, so it stays true after close().
	 */
	@Override
	public boolean isOpen() throws IOException
	{
		return bluetoothSocket != null;
	}

	@Override
	public void setTimeout(int iTimeout) throws SocketException
	{
		// non implémenté
	}

	// input
	@Override
	public byte[] read(int iTimeout, int iLongueur) throws IOException
	{
		if(!isOpen())
			throw new SocketException(WDMSG.getMessage(encodedStrings[0]));
			
		// pas de methode setTimeout
		if(iTimeout > 0)
		{
			// Polls available() because setTimeout is a no-op here. It sleeps up to 50 ms between
			// checks (50 ms for a 1000 ms timeout, 30 ms for a 30 ms timeout) and gives up once
			// more than iTimeout ms have passed with no byte waiting. Only the first byte is
			// awaited; the framed read in super.read then blocks without limit.
			InputStream input = getInputStream();
			long lNow = System.currentTimeMillis();
			boolean bTimeOut = false;
			while(input.available() == 0)
			{
				bTimeOut = (System.currentTimeMillis() - lNow) > iTimeout;
				if(bTimeOut)
					break;
				try
				{
					Thread.sleep(Math.min(50, iTimeout));
				}
				catch(InterruptedException iex)
				{
				}
			}
			if(bTimeOut)
				throw new IOException(WDMSG.getMessage(encodedStrings[1]));
		}
		return super.read(iTimeout, iLongueur);
	}
	
	/**
	 * Fetched from the socket on first use and cached; it stays null while no socket is held.
	 */
	@Override
	public InputStream getInputStream() throws IOException
	{
		if(inputStream == null)
		{
			if(bluetoothSocket != null)
			{
				inputStream = bluetoothSocket.getInputStream();
			}
		}
		return inputStream;
	}
	
	@Override
	public OutputStream getOutputStream() throws IOException
	{
		if(outputStream == null)
		{
			if(bluetoothSocket != null)
			{
				outputStream = bluetoothSocket.getOutputStream();
			}
		}
		return outputStream;
	}

	private static char[] toXorChars(String s)
	{
		char[] chars = s.toCharArray();
		if(chars.length < 2)
		{
			chars[0] ^= 0x09;
		}
		return chars;
	}
	private static String xorDecode(char[] chars)
	{
		for(int i = 0, len = chars.length; i < len; i++)
		{
			chars[i] ^= (i % 5 == 0) ? 0x5B : (i % 5 == 1) ? 0x36 : (i % 5 == 2) ? 0x6B : (i % 5 == 3) ? 0x14 : 0x09;
		}
		return new String(chars).intern();
	}

	private static final String[] encodedStrings = {
		/* 0 */ xorDecode(toXorChars("")),
		/* 1 */ xorDecode(toXorChars("")),
	};
}

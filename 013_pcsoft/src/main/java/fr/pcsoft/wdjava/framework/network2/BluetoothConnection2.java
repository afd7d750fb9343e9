/*
 * Accepts a single Bluetooth client on a listening socket from BluetoothSocketFactory and exposes
 * that client's streams and address through the AbstractConnection contract. The first call to
 * isOpen blocks in accept and keeps the resulting socket. getInputStream, getOutputStream and
 * getAddress then read from that socket. hasData, accept and isReady are not supported: each
 * reports an error message through WDErreurManager and returns false or null.
 */
package fr.pcsoft.wdjava.framework.network2;

import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;

import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.network.BluetoothSocketFactory;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketException;

public class BluetoothConnection2 extends AbstractConnection
{

	private BluetoothServerSocket serverSocket;
	
	private BluetoothSocket socket;
	
	/**
	 * Message key built once at class load and shown by each unsupported operation.
	 */
	private final static String messageKey = decode(toKeyChars(""));

	public BluetoothConnection2(String p_nomServeur, String p_uidService) throws ConnectionException, IOException
	{
		serverSocket = null;
		socket = null;
		serverSocket = BluetoothSocketFactory.createServerSocket(p_nomServeur, p_uidService);
	}

	@Override
	public synchronized void close() throws IOException 
	{
		// Each socket is closed in its own try, so a failure on the server socket still lets the
		// client socket close.
		super.close();
		if (serverSocket != null)
		{
			try
			{
				serverSocket.close();
			}
			catch (IOException e) 
			{
			}
		}
		if (socket != null)
		{
			try 
			{ 
				socket.close(); 
			} 
			catch (IOException e) 
			{
			}
		}
		
	}

	public synchronized boolean hasData(int tempsAttente) throws IOException
	{
		WDErreurManager.raiseError(WDMSG.getMessage(messageKey));
		return false;
	}

	public synchronized SocketConnection accept() throws IOException 
	{
		WDErreurManager.raiseError(WDMSG.getMessage(messageKey));
		return null;
	}

	public synchronized boolean isReady() throws IOException 
	{
		WDErreurManager.raiseError(WDMSG.getMessage(messageKey));
		return false;
	}

	public int getPort() 
	{
		return 0;
	}

	public String getAddress() 
	{
		return (socket != null) ? socket.getRemoteDevice().getAddress() : "";
	}

	public boolean isOpen() throws IOException 
	{
		// Blocks until a device connects; once socket is set it is never replaced in this class,
		// so later calls return true at once.
		if (socket == null && serverSocket != null)
		{
			socket = serverSocket.accept();
		}
		return socket != null;
	}

	public void setTimeout(int p_timeout)throws SocketException 
	{
	}

	public InputStream getInputStream() throws IOException 
	{
		// The stream is fetched once and cached in the inherited field; it stays null until isOpen
		// has accepted a client.
		if (inputStream == null && socket != null)
			inputStream =  socket.getInputStream();
		return inputStream;
	}

	public OutputStream getOutputStream() throws IOException 
	{
		if (outputStream == null && socket != null )
			outputStream = socket.getOutputStream();
		return outputStream;
	}

	private static char[] toKeyChars(String p_texte)
	{
		char[] l_caracteres = p_texte.toCharArray();
		if (l_caracteres.length < 2)
			l_caracteres[0] ^= 0x7f;
		return l_caracteres;
	}

	// Decodes a string masked with a rotating XOR key
	private static String decode(char[] p_caracteres)
	{
		for (int i = 0; i < p_caracteres.length; i++)
		{
			int l_cle;
			// The key repeats every five characters, so index 6 uses the same key as index 1.
			switch (i % 5)
			{
				case 0:
					l_cle = 1;
					break;
				case 1:
					l_cle = 118;
					break;
				case 2:
					l_cle = 7;
					break;
				case 3:
					l_cle = 119;
					break;
				default:
					l_cle = 127;
					break;
			}
			p_caracteres[i] = (char) (p_caracteres[i] ^ l_cle);
		}
		// Interning returns the pooled instance, so equal decoded strings share one object.
		return new String(p_caracteres).intern();
	}
}

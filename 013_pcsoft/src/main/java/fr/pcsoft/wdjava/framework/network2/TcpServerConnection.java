/*
 * Listens for TCP connections on a non-blocking ServerSocketChannel that a Selector watches for
 * accept events. Callers can poll with hasData and then take each pending client as a new
 * SocketConnection through accept. Alternatively, isOpen blocks until a client arrives and keeps
 * it as clientSocket for the stream, address, port and timeout methods. The selector's
 * selected-key set is the shared state: hasData, isReady and isOpen fill it, and accept, isReady
 * and isOpen remove the keys they handle.
 */
package fr.pcsoft.wdjava.framework.network2;

import fr.pcsoft.wdjava.framework.debug.ErrorLog;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.ServerSocketChannel;
import java.util.Iterator;
import java.util.Set;

public class TcpServerConnection extends AbstractConnection
{

	private ServerSocket serverSocket;

	private Selector selector;

	/**
	 * The one client adopted by isOpen; null until then, and null again after isOpen finds it
	 * closed.
	 */
	private Socket clientSocket;

	private final static String messageKey = decode(toKeyChars(""));
	
	public TcpServerConnection(int p_port, String p_interface) throws IOException
	{
		this.serverSocket = null;
		this.selector = null;
		this.clientSocket = null;
		ServerSocketChannel l_channel = ServerSocketChannel.open();
		// The channel must be non-blocking before it can be registered with a selector, and
		// address reuse is set before bind so that it applies to this bind.
		l_channel.configureBlocking(false);
	   	InetSocketAddress l_adresse = new InetSocketAddress(InetAddress.getByName(p_interface),p_port);
	   	serverSocket = l_channel.socket();
        serverSocket.setReuseAddress(WDAPIReseau2.ms_bReutilisationAdresse);
        serverSocket.bind(l_adresse);
        selector = Selector.open();
		l_channel.register(selector, SelectionKey.OP_ACCEPT);
	}

	@Override
	public void reset() 
	{
		// Only the references are cleared here; this method's own code closes none of them.
		super.reset();
		serverSocket = null;
		selector = null;
		clientSocket = null;
	}

	@Override
	public synchronized void close() throws IOException 
	{
		super.close();
		if( serverSocket != null )
		{
			if( serverSocket.getChannel() != null )
				serverSocket.getChannel().close();
			serverSocket.close();
		}
		try
		{
			if( selector != null )
				selector.close();
		}
		catch(NullPointerException e)
		{
			ErrorLog.logMessage(messageKey);	
		}
		if( clientSocket != null )
			clientSocket.close();
	}

	@Override
	public boolean hasData(int p_tempsAttente) throws IOException
	{
		// Waits up to p_tempsAttente milliseconds (0 waits without limit) and leaves the ready
		// keys in the selected set for accept to consume.
		return selector != null ? (selector.select(p_tempsAttente) > 0 ? true : false) : false;
	}
	
	@Override
	public SocketConnection accept() throws IOException
	{
		if( selector == null || serverSocket == null )
			return null;
		// No select happens here, so a key is only found if hasData or another selecting call ran
		// first.
		Set<SelectionKey> l_cles = selector.selectedKeys();
		if( l_cles == null || l_cles.size() <= 0 )
			return null;

		Iterator<SelectionKey> l_iterateurCles = l_cles.iterator();
		SelectionKey l_cleSelection;
		while( l_iterateurCles.hasNext() )
		{
			l_cleSelection = l_iterateurCles.next();
			// Removing the key stops the selector from reporting the same event again.
			l_iterateurCles.remove();
			if( l_cleSelection.isAcceptable() )
			{
				Socket l_nouvelleSocket = serverSocket.accept();
				if( l_nouvelleSocket != null )
				{
					SocketConnection l_nouvelleConnexion = new SocketConnection(l_nouvelleSocket);
					// The accepted connection inherits this server's frame mode and delimiter.
					l_nouvelleConnexion.setFrameMode(frameMode);
					l_nouvelleConnexion.setDelimiter(delimiter);
					return l_nouvelleConnexion;
				}
			}
		}
		return null;

	}

	@Override
	public boolean isReady() throws IOException
	{
		if( selector == null || serverSocket == null )
			return true;

		// Pending connections found by this non-blocking check are accepted and closed at once;
		// the method returns true on every path that does not throw.
		selector.selectNow();

		Set<SelectionKey> l_cles = selector.selectedKeys();
		if( l_cles == null || l_cles.size() <= 0 )
			return true;
		
		Iterator<SelectionKey> l_iterateurCles = l_cles.iterator();
		SelectionKey l_cleSelection;
		while( l_iterateurCles.hasNext() )
		{
			l_cleSelection = l_iterateurCles.next();
			l_iterateurCles.remove();
			if( l_cleSelection.isAcceptable() )
			{
				Socket l_nouvelleSocket = serverSocket.accept();
				l_nouvelleSocket.close();
			}
		}
		
		return true;
	}

	@Override
	public int getPort()
	{
		return clientSocket != null ? clientSocket.getPort() : -1;
	}

	@Override
	public String getAddress()
	{
		return clientSocket != null ? clientSocket.getInetAddress().getHostAddress() : "";
	}

	@Override
	public boolean isOpen() throws IOException 
	{	
		if( clientSocket != null )
		{
			// A dead client releases its streams and socket and reports false, so the next call
			// can block for a fresh client.
			if( clientSocket.isClosed() || !clientSocket.isConnected() )
			{
				if( inputStream != null )
				{
					inputStream.close();
					inputStream = null;
				}
				if( outputStream != null )
				{
					outputStream.close();
					outputStream = null;
				}
				clientSocket.close();
				clientSocket = null;
				return false;
			}
			else
			{
				return true;
			}
		}
		if( selector == null || serverSocket == null )
			return false;
		// Blocks with no time limit until a connection is pending.
		selector.select();
		
		Set<SelectionKey> l_cles = selector.selectedKeys();
		if( l_cles == null || l_cles.size() <= 0 )
			return false;
		
		Iterator<SelectionKey> l_iterateurCles = l_cles.iterator();
		SelectionKey l_cleSelection;
		while( l_iterateurCles.hasNext() )
		{
			l_cleSelection = l_iterateurCles.next();
			l_iterateurCles.remove();
			if( l_cleSelection.isAcceptable() )
				clientSocket = serverSocket.accept();
		}
		
		return clientSocket != null;
	}

	@Override
	public void setTimeout(int p_timeout) throws SocketException 
	{
		// Sets the read timeout in milliseconds on the adopted client only; before a client exists
		// the call does nothing.
		if( clientSocket != null )
			clientSocket.setSoTimeout(p_timeout);
	}
	
	@Override
	public InputStream getInputStream() throws IOException 
	{
		if( inputStream == null && clientSocket != null )
			inputStream =  clientSocket.getInputStream();
		return inputStream;
	}

	@Override
	public OutputStream getOutputStream() throws IOException 
	{
		if( outputStream == null && clientSocket != null )
			outputStream = clientSocket.getOutputStream();
		return outputStream;
	}

	private static char[] toKeyChars(String p_texte)
	{
		char[] l_caracteres = p_texte.toCharArray();
		if( l_caracteres.length < 2 )
			l_caracteres[0] ^= 0x59;
		return l_caracteres;
	}

	// Decodes a string masked with a rotating XOR key
	private static String decode(char[] p_caracteres)
	{
		for( int i = 0; i < p_caracteres.length; i++ )
		{
			int l_cle;
			switch( i % 5 )
			{
				case 0:
					l_cle = 2;
					break;
				case 1:
					l_cle = 14;
					break;
				case 2:
					l_cle = 83;
					break;
				case 3:
					l_cle = 10;
					break;
				default:
					l_cle = 89;
					break;
			}
			p_caracteres[i] = (char) (p_caracteres[i] ^ l_cle);
		}
		return new String(p_caracteres).intern();
	}

}

/*
 * Listens for TCP clients on a non-blocking server channel registered with a selector for accept
 * events. Callers poll with isReadable, which fills the selector's selected keys. accept then
 * consumes those keys and wraps each new client in a SocketConnection that carries over the
 * framing mode and delimiter. Alternatively, isConnected blocks until a client arrives and keeps
 * it in the clientSocket field, which getPort, getHost, setTimeout and the stream getters read.
 * isReusable discards pending connections, and closeStreams releases the channel, the selector and
 * any held client.
 */
package fr.pcsoft.wdjava.socket;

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

import fr.pcsoft.wdjava.core.debug.DebugLog;

/**
 * <strong>Support spécifique des connexions TCP côté serveur.</strong>
 * 
 */
public class TcpServer extends Connection
{
	private ServerSocket serverSocket = null;
	private Selector selector = null;
	/**
	 * Client held by isConnected; accept hands its clients out without storing them here, so port,
	 * host and streams stay unset after accept.
	 */
	private Socket clientSocket = null;

   	/**
   	 * Built once at class load from the two private helpers; logged when closing the selector
   	 * raises NullPointerException.
   	 */
   	private static final String debugTag = charsToString(stringToChars(""));

	/**
	 * Constructeur.<br>
	 * Ce constructeur supporte le support pour lancer le serveur en TCP NON bloquant sur le port donné.
	 * 
	 * @param _port
	 *            Le port d'écoute.
	 * @param _host
	 *            La source d'adresse.
	 * @throws IOException
	 */
	public TcpServer(int _port, String _host) throws IOException
	{
		ServerSocketChannel _serverSocketChannel = ServerSocketChannel.open();
		// The channel must be non-blocking before it can be registered with the selector below.
		_serverSocketChannel.configureBlocking(false);
		InetSocketAddress socketAddress = new InetSocketAddress(InetAddress.getByName(_host), _port);
		serverSocket = _serverSocketChannel.socket();
		// The reuse-address option has to be set before bind for it to take effect.
		serverSocket.setReuseAddress(SocketManager.reuseAddress);

		serverSocket.bind(socketAddress);
		selector = Selector.open();
		// Only accept readiness on the server channel is watched; client sockets are never
		// registered with this selector.
		_serverSocketChannel.register(selector, SelectionKey.OP_ACCEPT);
	}
	
	@Override
	public void reset()
	{
		// Only drops references without closing them, so closeStreams has to run first if the
		// sockets are still open.
		super.reset();
		serverSocket = null;
		selector = null;
		clientSocket = null;		
	}
	
	/**
	 * Ferme tous les flux.
	 * 
	 * @throws IOException
	 */
	@Override
	public synchronized void closeStreams() throws IOException
	{
		super.closeStreams();
		if (serverSocket != null)
		{
			if (serverSocket.getChannel() != null)
			{
				serverSocket.getChannel().close();
			}
			serverSocket.close();
		}
		if (selector != null)
		{
			try
			{
				selector.close();
			}
			catch (NullPointerException _e)
			{
            	DebugLog.log(debugTag);
			}
		}
		if (clientSocket != null)
		{
			clientSocket.close();
		}
	}

	/**
	 * Permet de savoir si des données sont disponibles en lecture sans être bloquant.
	 * 
	 * @param _timeout
	 *            timeout pour ne pas être bloquant
	 * @return vrai si il est possible de lire des données sans être bloquant
	 * @throws IOException
	 */
	@Override
	public boolean isReadable(int _timeout) throws IOException
	{
		// select waits up to _timeout milliseconds, or without limit when it is 0, and returns the
		// number of ready keys; a positive count also leaves those keys in selectedKeys for accept
		// to consume.
		return selector != null ? selector.select(_timeout) > 0 : false;
	}
	
	/**
	 * Récupère la gestion du client connecté
	 * 
	 * @return la socket associée au client
	 * @throws IOException SocketException
	 */
	@Override
	public SocketConnection accept() throws IOException
	{
		if (selector != null && serverSocket != null)
		{
			// No select happens here, so only keys left by an earlier isReadable call are seen;
			// with none pending the method returns null.
			Set selectedKeys = selector.selectedKeys();
			if (selectedKeys != null && selectedKeys.size() > 0)
			{				
				Iterator iter = selectedKeys.iterator();
				while (iter.hasNext())
				{
					SelectionKey key = (SelectionKey) iter.next();			
					// Each key is removed as it is read so that the selector can report it again
					// on a later select.
					iter.remove();
					if (key.isAcceptable())
					{
						// This local variable shadows the field, so the client held by isConnected
						// is left untouched.
						Socket clientSocket = serverSocket.accept();
						SocketConnection socketTmp = null;
						if (clientSocket != null)
						{			
							socketTmp = new SocketConnection(clientSocket);
							socketTmp.setFramingMode(framingMode);
							socketTmp.setDelimiter(delimiter);	
							return socketTmp;
						}				
					}
				}
			}
		}
		return null;		
	}
	
	/**
	 * Nettoie la liste des connexions
	 * 
	 * @return true=ok / false=non
	 */
	@Override
	public boolean isReusable() throws IOException
	{
		if (selector != null && serverSocket != null)
		{
			// selectNow returns immediately, so only connections that are already pending get
			// drained.
			selector.selectNow();
			
			Set selectedKeys = selector.selectedKeys();
			if (selectedKeys != null && selectedKeys.size() > 0)
			{				
				Iterator iter = selectedKeys.iterator();
				Socket clientSocket;
				SelectionKey key;
				while (iter.hasNext())
				{
					key = (SelectionKey) iter.next();			
					iter.remove();
					if (key.isAcceptable())
					{
						// Each pending client is accepted and closed at once, which empties the
						// accept backlog.
						clientSocket = serverSocket.accept();
						clientSocket.close();				
					}
				}
			}
		}
		// Always reports success, whatever was drained.
		return true;				
	}

	/**
	 * @see fr.pcsoft.wdjava.socket.Connection#getPort()
	 */
	@Override
	public int getPort()
	{
		// -1 means no client is held.
		return clientSocket != null ? clientSocket.getPort() : -1;
	}
	
	@Override
	public String getHost()
	{
		return clientSocket != null ? clientSocket.getInetAddress().getHostAddress() : "";
	}

	@Override
	public boolean isConnected() throws IOException
	{
		if (clientSocket != null)
		{
			// A closed or unconnected client releases its streams and socket and clears the field,
			// so this call returns false and the next call waits for a new client.
			if ((clientSocket.isClosed()) || (!clientSocket.isConnected()))
			{			
				// si le client n'est pas connecté
				if (input != null)
				{
					input.close();
					input = null;
				}
				if (output != null)
				{
					output.close();
					output = null;
				}
				clientSocket.close();
				clientSocket = null;
			}
		}
		else
		{
			if (selector != null && serverSocket != null)
			{
				// select without a timeout blocks until at least one connection is pending.
				selector.select();
				Set selectedKeys = selector.selectedKeys();
				if (selectedKeys != null && selectedKeys.size() > 0)
				{				
					Iterator iter = selectedKeys.iterator();
					SelectionKey key;
					while (iter.hasNext())
					{
						key = (SelectionKey) iter.next();			
						iter.remove();
						if (key.isAcceptable())
						{
							// The accepted client is kept in the field, where the getters and
							// setTimeout find it.
							clientSocket = serverSocket.accept();					
						}
					}
				}
			}		
		}
		return clientSocket != null;
	}

	/**
	 * @see fr.pcsoft.wdjava.socket.Connection#setTimeout(int)
	 */
	@Override
	public void setTimeout(int _timeout) throws SocketException
	{
		if (clientSocket != null)
		{
			clientSocket.setSoTimeout(_timeout);		
		}
	}
	
	@Override
	public InputStream getInputStream() throws IOException
	{
		// The stream is fetched once and cached in the inherited field; isConnected clears it when
		// the client goes away.
		if (input == null && clientSocket != null)
		{
			input = clientSocket.getInputStream();
		}
		return input;		
	}
	
	@Override
	public OutputStream getOutputStream() throws IOException
	{
		if (output == null && clientSocket != null)
		{
			output = clientSocket.getOutputStream();
		}
		return output;
	}



   	/**
   	 * Only a one-character value has its first character XORed with a fixed number; values of any
   	 * other length are returned unchanged.
   	 */
   	private static char[] stringToChars( String _value )
   	{
       	char[] tmp = _value.toCharArray();
		if (tmp.length < 2 && tmp.length > 0)
		{
	   		tmp[0] ^= 79;
		}
   		return tmp; 
   	}
   	
   	/**
   	 * XORs each character in place with one of five masks chosen by its index modulo 5, so index 7
   	 * takes the case-2 mask; the argument array is modified and the interned result is returned.
   	 */
   	private static String charsToString( char[] _value )
   	{
   		int nLength = _value.length;
       	char[] chars = _value;       	       	
		for( int i=0; nLength > i; i++ )
		{
			int nMask;
			switch( i % 5 )
			{
				case 0:{
						nMask = 123;
					}break;
				case 1:{
						nMask = 34;
					}break;
				case 2:{
						nMask = 9;
					}break;
				case 3:{
						nMask = 37;
					}break;
				default:{
						nMask = 79;
					}break;
			}
			chars[i] ^= nMask;
		}
       	return new String( chars ).intern(); 
   	}	
}

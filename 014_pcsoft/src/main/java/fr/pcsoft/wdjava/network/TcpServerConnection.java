package fr.pcsoft.wdjava.network;

import fr.pcsoft.wdjava.DebugLog;
import fr.pcsoft.wdjava.framework.WDObjet;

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

/**
 * <code>TcpServerConnection</code> : connexion serveur TCP acceptant un client à la fois.
 */
public class TcpServerConnection extends Connection2
{
	/**
	 * le socket du serveur.
	 */
	private ServerSocket serverSocket = null;
	/**
	 * le sélecteur d'évènement de connexion.
	 */
	private Selector selector = null;
	/**
	 * la connexion active avec le client du serveur : 1 seulement.
	 */
	private Socket clientSocket = null;

	/**
	 * @param nPort port du serveur Socket.
	 * @param sLocalIP adresse IP associée à ce Socket
	 * @throws IOException erreur d'entrée/sortie.
	 */
	public TcpServerConnection( final int nPort, final String sLocalIP) throws IOException
	{
		super();
    final boolean ba_permiereVersion = debugFlag;
    final ServerSocketChannel serverSocketChannel = ServerSocketChannel.open();
		serverSocketChannel.configureBlocking( false );
		// Initialisation de l'interface locale.
		final InetSocketAddress isa = new InetSocketAddress( InetAddress.getByName( sLocalIP ), nPort );
		// Pour la connexion locale dans un client/serveur
		serverSocket = serverSocketChannel.socket();
		serverSocket.setReuseAddress(SocketManager.ms_bReutilisationAdresse);
		// Association de l'adresse au serveur
		serverSocket.bind( isa );
		selector = Selector.open();
		// Etre notifié lorsqu'une demande de connexion est présente
		serverSocketChannel.register( selector, SelectionKey.OP_ACCEPT );
		if( WDObjet.counter != 0 )
		{
			debugFlag = !ba_permiereVersion;
		}
	}

	@Override
	public void reset()
	{
		super.reset();
		serverSocket = null;
		selector = null;
		clientSocket = null;
	}
	
	/**
	 * Ferme le dispositif
	 */
	@Override
	public synchronized void close2() throws IOException
	{
		super.close2();
		if( serverSocket != null )
		{
			if( serverSocket.getChannel() != null )
			{
				serverSocket.getChannel().close();
			}
			serverSocket.close();
		}
		if( selector != null )
		{
			try 
			{
				selector.close();
			}
			catch (NullPointerException nulle) 
			{
				DebugLog.logMessage( CHF_CHAINE );
			} 
		}
		if( clientSocket != null )
		{
			clientSocket.close();
		}
	}

	/**
	 * @param nTimeout la durée de l'attente.
	 * @return true: lorsqu'il y a des évènements de connexion, false: sans réponse
	 * @throws IOException
	 */
	@Override
	public synchronized boolean waitForData( final int nTimeout ) throws IOException
	{
		if( selector != null )
    {
			final int nOptions = selector.select( nTimeout );
			return nOptions > 0;
    }
    return false;
	}

	/**
	 * Extrait la première connexion présente dans la file d'attente des connexions. Si aucune connexion n'attend,
	 * null est retourné.
	 * 
	 * @return La nouvelle connexion ou null.
	 * @throws IOException
	 */
  @Override
   public synchronized TcpConnection accept() throws IOException
  {
		TcpConnection nouveauSocket = null;
  	// Il y a des évènements ?
    if( selector != null && serverSocket != null )
    {
      final Set<SelectionKey> listEvenements = selector.selectedKeys();
      if( listEvenements != null && listEvenements.size() > 0 )
			{
	      final Iterator<SelectionKey> iter = listEvenements.iterator();
	      while( iter.hasNext() )
	      {
	        final SelectionKey eventCle = iter.next();
	        iter.remove();
	        if( eventCle.isAcceptable() )
	        {
	          final Socket nouvelleConnexion = serverSocket.accept();
	          if( nouvelleConnexion != null )
	          {
	        		nouveauSocket = new TcpConnection( nouvelleConnexion );
	        		nouveauSocket.setMode( mode );
	        		nouveauSocket.setTerminator( terminator );
	        		break;
	          }
	        }
      	}
      }
    }
    return nouveauSocket;
   }

  
  /**
	 * Refuse les connexions en attente en les fermant.
	 * @return toujours <code>true</code>.
	 * @throws IOException
	 */
	@Override
	public synchronized boolean discardPendingConnections() throws IOException
	{
    if( selector != null && serverSocket != null )
    {
			selector.selectNow();
      // Il y a des évènements ?
      final Set<SelectionKey> listEvenements = selector.selectedKeys();
      if( listEvenements != null && listEvenements.size() > 0 )
			{
        final Iterator<SelectionKey> iter = listEvenements.iterator();
	      while( iter.hasNext() )
	      {
	        final SelectionKey eventCle = iter.next();
					iter.remove();
	        if( eventCle.isAcceptable() )
	        {
	          serverSocket.accept().close();
	        }
        }
      }
    }
    return true;
	}

	/**
	 * @return le port distant ou <code>-1</code> si la connexion n'est pas établie.
	 */
	@Override
	public int getPort()
	{
		int nPort = -1;
	    if( clientSocket != null )
	    {
		nPort = clientSocket.getPort();
	    }
		return nPort;
	}

  /**
	 * @return adresse distante ou "" si la connexion n'est pas établie.
	 */
	@Override
	public String getHost()
	{
		String sHost = "";
		if( clientSocket != null )
		{
			sHost = clientSocket.getInetAddress().getHostAddress();
		}
		return sHost;
	}

  /**
	 * Sans client connecté, attend une demande de connexion et l'accepte.
	 * Un client dont la connexion est perdue est fermé et <code>false</code> est retourné.
	 * 
	 * @return <code>true</code> si la connexion est active, <code>false</code> sinon.
	 * @throws IOException
	 */
	@Override
	public boolean isConnected() throws IOException
	{
		// ATTENTION: seulement 1 client peut être connecté !
		if( clientSocket != null )
		{
			if( !clientSocket.isClosed() && clientSocket.isConnected() )
      {
				return true;
      }
			if( input != null )
			{
				input.close();
				input = null;
			}
			if( output != null )
			{
				output.close();
				output = null;
			}
      clientSocket.close();
      clientSocket = null;
      return false;
		}
		if( selector != null && serverSocket != null )
		{
      // Attente bloquante d'une demande de connexion
      selector.select();
      // Il y a des évènements ?
      final Set<SelectionKey> listEvenements = selector.selectedKeys();
      if( listEvenements != null && listEvenements.size() > 0 )
			{
        final Iterator<SelectionKey> iter = listEvenements.iterator();
	      while( iter.hasNext() )
	      {
	        final SelectionKey eventCle = iter.next();
					iter.remove();
	        if( eventCle.isAcceptable() )
	        {
	          final Socket nouvelleConnexion = serverSocket.accept();
	          
	          	clientSocket = nouvelleConnexion;
	        	
	        }
	      }
      }
    }
		return clientSocket != null;
	}

	/**
	 * configuration du temps d'attente lors de la réception des données.
	 */
	@Override
	public void setTimeout( final int nTimeout ) throws SocketException
	{
	  if (clientSocket != null)
	  {
		clientSocket.setSoTimeout( nTimeout );
	  }
	}

	/**
	 * @return le flux de l'entrée.
	 * @throws IOException
	 */
	@Override
	public InputStream getInputStream() throws IOException
	{
		InputStream inS = input;
		if( inS == null )
		{
			if( clientSocket != null )
			{
	    	// Récupérer une fois pour toute, le flux d'entrée
				inS = clientSocket.getInputStream();
				input = inS;
			}
		}
		return inS;
	}

	/**
	 * @return le flux de la sortie.
	 * @throws IOException
	 */
	@Override
	public OutputStream getOutputStream() throws IOException
	{
		OutputStream outS = output;
		if( outS == null )
		{
			if( clientSocket != null )
			{
	    	// Récupérer une fois pour toute, le flux de sortie
	    	outS = clientSocket.getOutputStream();
	    	output = outS;
			}
		}
		return outS;
	}

	// décodage des chaînes masquées par XOR
	    private static char[] toXorChars(String s)
	    {
	        char[] xorChars = s.toCharArray();
	        if(xorChars.length < 2)
	            xorChars[0] ^= 0x3a;
	        return xorChars;
	    }
	    private static String xorDecode(char[] xorChars)
	    {
	        for(int i = 0, len=xorChars.length; i < len; i++)
	            xorChars[i] ^= (CHAINES_XOR_KEYS)[i % CHAINES_XOR_KEYS.length];
	        return (new String(xorChars)).intern();
	    }
	    private static final int[] CHAINES_XOR_KEYS = new int[] {0x26,0x23,0x7d,0x55,0x3a};

	private static  String CHF_CHAINE = xorDecode(toXorChars(""));
}

package fr.pcsoft.wdjava.network;

import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;

public class TcpConnection extends Connection2 {
   private Socket socket = null;

   /**
    * Cette fonction a été crée pour les CONNEXIONS entrantes.
    */
   public TcpConnection(final Socket pSocket) {
      socket = pSocket;
   }

   /**
    * Cette fonction est dédiée aux connexions sortantes.
    * 
    * @param port port du serveur
    * @param host adresse du server
    * @param limitecnx (ms) <code>0</code> pas de limite (bloquant), sinon temps en (ms)
    * @exception IOException erreur d'entrée/sortie.
    */
   public TcpConnection( final int port, String host, final int limitecnx ) throws IOException
   {
      if( host.equals( "" ) )
      {
          host = CHAINES[1];
      }
      socket = new Socket();
      socket.setReuseAddress(SocketManager.ms_bReutilisationAdresse);
      socket.setTcpNoDelay(SocketManager.ms_bOptimiseTrameReseau);
      final InetSocketAddress address=new InetSocketAddress(host, port);
      socket.connect(address, limitecnx);
   }

   @Override
	public void reset()
	{
		super.reset();
		socket = null;
	}

   /**
    * Cette méthode n'est pertinente que à partir de l'instance de rattachement: elle n'est donc pas permise par ce socket de communication.
    */
   @Override
   public boolean waitForData( final int nTimeout ) throws IOException
   {
      throw new SocketException( WDMSG.getFormattedMessage(CHAINES[0]));
   }

   /**
    * Cette méthode n'est pertinente que à partir de l'instance de rattachement: elle n'est donc pas permise par ce socket de communication.
    */
   @Override
   public TcpConnection accept() throws IOException
   {
      throw new SocketException( WDMSG.getFormattedMessage(CHAINES[0]));
   }

   /**
    * Aucune connexion en attente pour ce socket de communication : retourne toujours <code>true</code>.
    */
   @Override
   public boolean discardPendingConnections() throws IOException
   {
      return true;
   }
   
   /**
    * Fermeture de la connexion.
    */
   @Override
   public synchronized void close2() throws IOException
   {
      super.close2();
      if( socket != null )
      {
         socket.close();
      }
   }

   @Override
   public int getPort()
   {
      int nPort = -1;
      if( socket != null )
      {
    	  nPort = socket.getPort();
      }
      return nPort;
   }

   @Override
   public String getHost()
   {
      String sHost = "";
      if ( socket != null )
      {
    	  sHost = socket.getInetAddress().getHostAddress();
      }
      return sHost;
   }

   /**
    * @return <code>true</code> si la connexion existe (elle peut exister et ne pas être connectée), <code>false</code> sinon.
    */
   @Override
   public boolean isConnected() throws IOException
   {
	   return socket != null;
   }

   /**
    * configuration du temps d'attente lors de la réception des données
    */
   @Override
   public void setTimeout( int nTimeout ) throws SocketException
   {
      if( socket != null )
      {
         socket.setSoTimeout( nTimeout );
      }
   }

   /**
    * récupère le flux d'entrée.
	 * @return flux de l'entrée.
	 * @throws IOException
	 */
	@Override
	public InputStream getInputStream() throws IOException
	{
      if( input == null )
      {
      	if( socket != null )
      	{
      		input = socket.getInputStream();
      	}
		}
		return input;
	}
	/**
	 * récupère le flux de sortie.
	 * @return flux de la sortie
	 * @throws IOException
	 */
	@Override
	public OutputStream getOutputStream() throws IOException
	{
		if( output == null )
		{
      	if( socket != null )
      	{
      		output = socket.getOutputStream();
      	}
		}
		return output;
	}

	// décodage des chaînes masquées par XOR
    private static char[] toXorChars(String s)
    {
        char[] xorChars = s.toCharArray();
        if(xorChars.length < 2)
            xorChars[0] ^= 0x22;
        return xorChars;
    }
    private static String xorDecode(char[] xorChars)
    {
        for(int i = 0, len=xorChars.length; i < len; i++)
            xorChars[i] ^= (CHAINES_XOR_KEYS)[i % CHAINES_XOR_KEYS.length];
        return (new String(xorChars)).intern();
    }
    private static final int[] CHAINES_XOR_KEYS = new int[] {0x5f,0x2c,0x3b,0x6a,0x22};

	private static String CHAINES[] = new String[] { xorDecode(toXorChars("")), xorDecode(toXorChars("")) };
}

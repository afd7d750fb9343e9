package fr.pcsoft.wdjava.network;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.ErrorHandler;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.SocketException;

public class UdpConnection extends Connection2 {
	private DatagramSocket datagramSocket = null;

	/**
	 * adresse IP de l'expéditeur de la dernière trame reçue.
	 */
	private String remoteAddress = "";
	private int remotePort = 0;
  private static final int MAX_PACKET_SIZE = 65000;

	/**
	 * @param nPort port local.
	 * @param sIP adresse locale.
	 * @throws IOException
	 */
	public UdpConnection(final int nPort, final String sIP) throws IOException
	{
		// Initialisation de l'interface locale.
		final InetSocketAddress isa = new InetSocketAddress( sIP, nPort );
		if (SocketManager.ms_bReutilisationAdresse)
		{
	    datagramSocket = new MulticastSocket( isa );
		}
		else
		{
	    datagramSocket = new DatagramSocket( isa );
		}
	}

	@Override
	public void reset()
	{
		super.reset();
		datagramSocket = null;
		remoteAddress = null;
	}

	/**
	 * Fermer le dispositif.
	 */
	@Override
	public synchronized void close2() throws IOException
	{
		super.close2();
		if( datagramSocket != null )
		{
			datagramSocket.close();
		}
		remoteAddress = "";
		remotePort = 0;
	}

	@Override
	public TcpConnection accept() throws IOException
	{
		ErrorHandler.raise(WDMSG.getFormattedMessage(CHAINES[0]));
		return null;
	}

	/**
	 * Opération non permise en UDP.
	 * @param nTimeout la durée de l'attente.
	 * @return <code>false</code>.
	 * @throws IOException
	 */
	@Override
	public boolean waitForData(int nTimeout) throws IOException
	{
		ErrorHandler.raise(WDMSG.getFormattedMessage(CHAINES[0]));
		return false;
	}

	@Override
	public String getHost()
	{
		return remoteAddress;
	}

  @Override
	public int getPort()
	{
		return remotePort;
	}

	@Override
	public void setMode(int nMode)
	{
		ErrorHandler.raise(WDMSG.getFormattedMessage(CHAINES[0]));
	}
		
	@Override
	public InputStream getInputStream() throws SocketException
	{
		return null;
	}
	
	@Override
	public OutputStream getOutputStream() throws SocketException
	{
		return null;
	}
	
  /**
	 * @return <code>true</code> si la connexion est active, <code>false</code> sinon.
	 * @throws IOException
	 */
	@Override
	public boolean isConnected() throws IOException
	{
	  // Pour l'UDP, la connexion est permanente
		return datagramSocket != null;
	}

	/**
	 * configuration du temps d'attente lors de la réception des données.
	 */
	@Override
	public void setTimeout( int nTimeout ) throws SocketException
	{
		if( datagramSocket != null )
		{
			datagramSocket.setSoTimeout( nTimeout );
		}
	}
	
 	@Override
	public boolean discardPendingConnections() throws IOException
	{
		ErrorHandler.raise(WDMSG.getFormattedMessage(CHAINES[0]));
		return false;
	}

	
	// METHODES SPECIFIQUES Unicast/Multicast
	
	/**
	 * Réception d'informations en mode UDP (SansConnexion).<br>
	 *         <br>
	 *         L'adresse et le port de l'expéditeur de la trame reçue sont mémorisés.
	 * <br>
	 * @param nTimeout (ms) temps d'attente en (ms), 0 est attente indéfinie.
	 * @param nTailleBloc non utilisé en UDP.
	 * @return information dans le format tableau d'octets.
	 * @throws IOException
	 */
	@Override
	public synchronized byte[] receive( final int nTimeout, final int nTailleBloc ) throws IOException
	{
    final boolean ba_permiereVersion = debugFlag;
		if( isConnected() )
		{
			setTimeout( nTimeout );
			// Déclaration du cadre
			final byte[] nCadre = new byte[MAX_PACKET_SIZE];
			final DatagramPacket dp = new DatagramPacket( nCadre, nCadre.length );
			// Attente bloquante !
			datagramSocket.receive( dp );
			{
				// Récupération du bloc de données
				int nLongueur = dp.getLength();
				final byte[] nData;
				if( nLongueur < nCadre.length )
				{ // Reconstituer le bon tableau de données
					nData = new byte[nLongueur];
					System.arraycopy( dp.getData(), 0, nData, 0, nLongueur );
				}
				else
				{
					nData = dp.getData();
				}
				// Retenir l'adresse EFFECTIVE de la dernière remise d'information
				remoteAddress = dp.getAddress().getHostAddress();
				remotePort = dp.getPort();
				if( ba_permiereVersion )
				{
					WDObjet.counter++;
				}
				return nData;
			}
		}
    throw new SocketException( WDMSG.getFormattedMessage(CHAINES[1]) );
	}

	@Override
	public void send( final byte[] pData ) throws IOException
	{
  	ErrorHandler.raise(WDMSG.getFormattedMessage(CHAINES[3]));
	}

	@Override
	public synchronized void sendTo(final byte[] pData, final String psIpDestination, final int pnPortDestination) throws IOException
	{
		if( isConnected() )
    {
      if (pData.length > MAX_PACKET_SIZE)
      {
        throw new SocketException(WDMSG.getFormattedMessage(CHAINES[2]));
      }
      final DatagramPacket dpEnvoi = new DatagramPacket( pData, pData.length, InetAddress.getByName( psIpDestination ), pnPortDestination );
      datagramSocket.send( dpEnvoi );
    }
    else
    {
    	throw new SocketException(WDMSG.getFormattedMessage(CHAINES[1]));
    }
	}
	
	
	// décodage des chaînes masquées par XOR
	    private static char[] toXorChars(String s)
	    {
	        char[] xorChars = s.toCharArray();
	        if(xorChars.length < 2)
	            xorChars[0] ^= 0x7b;
	        return xorChars;
	    }
	    private static String xorDecode(char[] xorChars)
	    {
	        for(int i = 0, len=xorChars.length; i < len; i++)
	            xorChars[i] ^= (CHAINES_XOR_KEYS)[i % CHAINES_XOR_KEYS.length];
	        return (new String(xorChars)).intern();
	    }
	    private static final int[] CHAINES_XOR_KEYS = new int[] {0x53,0x38,0x3f,0x0e,0x7b};

  private static String CHAINES[] = new String[] { xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")) , xorDecode(toXorChars("")) };
}

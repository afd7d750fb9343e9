package fr.pcsoft.wdjava.socket;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.SocketException;

import fr.pcsoft.wdjava.core.ressources.messages.ErrorMessages;

/**
 * <strong>Support spécifique des connexions en UDP.</strong>
 * 
 */
public class UdpSocket extends Connection
{
	private static final int MAX_PACKET_SIZE = 65000;
	
	private DatagramSocket socket = null;
	private String remoteHost = "";
	private int remotePort = 0;
	
	/**
	 * Constructeur.
	 * 
	 * @param _port
	 *            le port d'écoute
	 * @param _host
	 *            la source d'adresse
	 * @throws IOException
	 */
	public UdpSocket(int _port, String _host) throws IOException
	{
		InetSocketAddress socketAddress = new InetSocketAddress(_host, _port);
		if (SocketManager.reuseAddress)
		{
			socket = new MulticastSocket(socketAddress);			
		}
		else
		{
			socket = new DatagramSocket(socketAddress);
		}
	}

	@Override
	public void reset()
	{
		super.reset();
		socket = null;
		remoteHost = null;	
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
		if (socket != null)
		{
			socket.close();
		}
		remoteHost = "";
		remotePort = 0;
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
		WDErreurManager.reportError(ErrorMessages.getMessage(errorMessages[0]));
		return null;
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
		WDErreurManager.reportError(ErrorMessages.getMessage(errorMessages[0]));
		return false;
	}

	/**
	 * Permet de récupérer l'hôte de la machine cible connecté
	 *
	 * @return l'host du client connecté
	 */
	@Override
	public String getHost()
	{
		return remoteHost;
	}

	/**
	 * Permet de récupérer le port du client connecté.
	 *
	 * @return le port client connecté
	 */
	@Override
	public int getPort()
	{
		return remotePort;
	}
	
	/**
	 * Définit le mode de communication.
	 * 
	 * @param _mode
	 *            le mode de communication
	 */
	@Override
	public void setFramingMode(int _mode)
	{
		WDErreurManager.reportError(ErrorMessages.getMessage(errorMessages[0]));
	}

	/**
	 * Permet de préciser le flux d'entrée
	 * 
	 * @return Flux d'entrée
	 */
	@Override
	public InputStream getInputStream() throws SocketException
	{
		return null;
	}

	/**
	 * Permet de préciser le flux de sortie
	 * 
	 * @return flux de sortie
	 */
	@Override
	public OutputStream getOutputStream() throws SocketException
	{
		return null;
	}

	/**
	 * Permet de savoir si une connexion a été établie
	 * 
	 * @return test de connexion
	 * @throws IOException			
	 */
	@Override
	public boolean isConnected() throws IOException
	{
		return socket != null;
	}

	/**
	 * Définit un timeout pour la connexion UDP.
	 * 
	 * @param _timeout
	 *            timeout [ms]
	 * @throws SocketException
	 *             si la socket n'est plus valide
	 */
	@Override
	public void setTimeout(int _timeout) throws SocketException
	{
		if (socket != null)
		{
			socket.setSoTimeout(_timeout);
		}
	}

	/**
	 * Nettoie la liste des connexions
	 * 
	 * @return true=ok / false=non
	 */
	@Override
	public boolean isReusable() throws IOException
	{
		WDErreurManager.reportError(ErrorMessages.getMessage(errorMessages[0]));
		return false;
	}
	
	/**
	 * Permet de lire des données reçues via UDP par le serveur.
	 * 
	 * @param _timeout
	 *            timeout
	 * @return les données reçues
	 * @throws IOException
	 */
	@Override
	public byte[] receive(int _timeout, int _flagBuffer) throws IOException
	{
		if (isConnected())
		{
			byte[] tabData;			
			setTimeout(_timeout);
			tabData = new byte[MAX_PACKET_SIZE];
			DatagramPacket dp = new DatagramPacket(tabData, tabData.length);
			socket.receive(dp);
			int length = dp.getLength();
			byte[] response = null;
			if (length < tabData.length)
			{
				response = new byte[length];
				System.arraycopy(dp.getData(), 0, response, 0, length);
			}
			else
			{
				response = dp.getData();
			}
			tabData = null;
			remoteHost = dp.getAddress().getHostAddress();
			remotePort = dp.getPort();
			return response;
		}
		throw new SocketException(ErrorMessages.getMessage(errorMessages[1]));
	}

	/**
	 * Permet d'envoyer un buffer
	 * 
	 * @param _data
	 *            Les données à envoyer
	 * @throws IOException
	 */
	@Override
	public void send(byte[] _data) throws IOException
	{
		WDErreurManager.reportError(ErrorMessages.getMessage(errorMessages[3]));
	}
	
	/**
	 * Permet d'envoyer un buffer UDP à un client.
	 * 
	 * @param _data
	 *            Les données à envoyer
	 * @param _host
	 *            L'hôte du client
	 * @param _port
	 *            Le port du client
	 * @throws IOException
	 */	
	@Override
	public void sendFramed(byte[] _data, String _host, int _port)	throws IOException
	{
		if (isConnected())
		{
			if (_data.length > MAX_PACKET_SIZE)
			{
				throw new SocketException(ErrorMessages.getMessage(errorMessages[2]));
			}
			DatagramPacket datagramPacket = new DatagramPacket(_data, _data.length, InetAddress.getByName(_host), _port);
			socket.send(datagramPacket);
		}
		else
		{
			throw new SocketException(ErrorMessages.getMessage(errorMessages[1]));
		}
	}

   	private static final String[] errorMessages = {charsToString(stringToChars("")), charsToString(stringToChars("")), charsToString(stringToChars("")), charsToString(stringToChars(""))};
   	
   	private static char[] stringToChars( String _value )
   	{
       	char[] tmp = _value.toCharArray();
		if( tmp.length < 2 && tmp.length > 0 )
		{
	   		tmp[0] ^= 56;
		}
   		return tmp; 
   	}
   	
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
						nMask = 42;
					}break;
				case 1:{
						nMask = 14;
					}break;
				case 2:{
						nMask = 93;
					}break;
				case 3:{
						nMask = 64;
					}break;
				default:{
						nMask = 56;
					}break;
			}
			chars[i] ^= nMask;
		}
       	return new String( chars ).intern(); 
   	}	
}

/*
 * Sends and receives UDP datagrams through one socket bound to the given interface and port. read
 * receives one datagram and records its sender as the address and port this connection reports.
 * writeFramed sends a buffer as one datagram to an explicit host. Stream access returns null, and
 * accept, hasData, isReady, setFrameMode and write report an error through WDErreurManager
 * instead.
 */
package fr.pcsoft.wdjava.framework.network2;

import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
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

public class UdpConnection extends AbstractConnection
{

	/**
	 * Size of the receive buffer and the largest payload writeFramed accepts.
	 */
	private  final static int maxPacketSize = 65000;

	private DatagramSocket  socket;

	private String remoteHost;

	private int remotePort;

	/**
	 * Index 0 is used for oversized sends, 1 when the socket is absent, 2 by unsupported
	 * operations and 3 by write.
	 */
	private final static String[] messageKeys = 
	{
		decode(toKeyChars("")),
		decode(toKeyChars("")),
		decode(toKeyChars("")),
		decode(toKeyChars(""))
	};

	public UdpConnection(int p_port, String p_interface) 	throws IOException 
	{
		socket = null;
		remoteHost = "";
		remotePort = 0;
		InetSocketAddress l_adresse = new InetSocketAddress(p_interface, p_port);
		// With address reuse on, a MulticastSocket is used, whose constructor enables address
		// reuse before binding.
		if( WDAPIReseau2.ms_bReutilisationAdresse )
			socket = new MulticastSocket(l_adresse);
		else
			socket = new DatagramSocket(l_adresse);
	}

	@Override
	public void reset()
	{
		super.reset();
		socket = null;
		// Unlike close, reset leaves remoteHost null rather than empty and keeps remotePort.
		remoteHost = null;
	}	

	@Override
	public synchronized void close() throws IOException
	{
		super.close();
		if( socket != null )
			socket.close();
		remoteHost = "";
		remotePort = 0;
	}

	@Override
	public SocketConnection accept() throws IOException
	{
		WDErreurManager.raiseError(WDMSG.getMessage(messageKeys[2]));
		return null;
	}

	@Override
	public boolean hasData(int p_tempsAttente) throws IOException
	{
		WDErreurManager.raiseError(WDMSG.getMessage(messageKeys[2]));
		return false;
	}

	@Override
	public String getAddress()
	{
		return remoteHost;
	}

	@Override
	public int getPort() 
	{
		return remotePort;
	}

	@Override
	public void setFrameMode(int p_modeTrame) 
	{
		WDErreurManager.raiseError(WDMSG.getMessage(messageKeys[2]));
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

	@Override
	public boolean isOpen() throws IOException 
	{
		// Only checks that a socket reference is held.
		return socket != null;
	}

	@Override
	public void setTimeout(int p_timeout) throws SocketException 
	{
		if( socket != null )
			socket.setSoTimeout(p_timeout);
	}

	@Override
	public boolean isReady() throws IOException 
	{
		WDErreurManager.raiseError(WDMSG.getMessage(messageKeys[2]));
		return false;
	}

	@Override
	public byte[] read(int p_timeout,int p_option) throws IOException 
	{
		if( isOpen() )
		{
			// The timeout is in milliseconds; 0 waits without limit, and otherwise receive throws
			// SocketTimeoutException when it expires.
			setTimeout(p_timeout);
			byte[] tampon = new byte[maxPacketSize] ;
			DatagramPacket datagram = new DatagramPacket(tampon, tampon.length);
			socket.receive(datagram);
			byte[] resultat;
			int nbOctetsLus = datagram.getLength() ;
			
			// A shorter datagram is copied into an exact-size array, so 120 bytes received gives a
			// 120-byte result; a full 65000-byte datagram returns the receive buffer itself.
			resultat = (nbOctetsLus < tampon.length) ? new byte[nbOctetsLus] : null;
			if( resultat != null )
				System.arraycopy(datagram.getData(), 0, resultat, 0, nbOctetsLus);
			else
				resultat = datagram.getData();	
			tampon = null;
			// The sender becomes the address and port reported until the next read or close.
			remoteHost = datagram.getAddress().getHostAddress();
			remotePort = datagram.getPort();
			datagram = null;
			return resultat;
		}
		throw new SocketException( WDMSG.getMessage(messageKeys[1]) );
	}

	@Override
	public void write(byte []tampon) throws IOException 
	{
		WDErreurManager.raiseError(WDMSG.getMessage(messageKeys[3]));
	}

	@Override
	public void writeFramed(byte[] p_tampon,String p_host,int p_port) throws IOException 
	{
		if( isOpen() )
		{
			// A 65001-byte buffer is refused here before anything is sent.
			if( p_tampon.length > maxPacketSize )
			{
				throw new SocketException( WDMSG.getMessage(messageKeys[0]) );
			}
			// The host name is resolved again on every call.
			DatagramPacket datagram = new DatagramPacket(p_tampon,p_tampon.length,InetAddress.getByName(p_host),p_port);
			socket.send(datagram);
		}
		else
			throw new SocketException( WDMSG.getMessage(messageKeys[1]) );
	}

	private static char[] toKeyChars(String p_texte)
	{
		char[] l_caracteres = p_texte.toCharArray();
		if( l_caracteres.length < 2 )
			l_caracteres[0] ^= 0x68;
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
					l_cle = 45;
					break;
				case 1:
					l_cle = 26;
					break;
				case 2:
					l_cle = 58;
					break;
				case 3:
					l_cle = 85;
					break;
				default:
					l_cle = 104;
					break;
			}
			p_caracteres[i] = (char) (p_caracteres[i] ^ l_cle);
		}
		return new String(p_caracteres).intern();
	}

}

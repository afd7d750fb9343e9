package fr.pcsoft.wdjava.network;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.ErrorReporter;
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

/**
 * A UDP (datagram) socket.
 * Wraps a {@link DatagramSocket} / {@link MulticastSocket} and supports connectionless
 * send/receive operations.
 *
 */
public class UdpSocket extends AbstractSocket {

	private static final int MAX_PACKET_SIZE = 65000;
    private DatagramSocket ms_sock = null;
    private String ms_sRemoteHost = "";
    private int ms_nRemotePort = 0;

    /**
     * Constructs a UDP server-side socket listening on the given port and host.
     *
     * @param port  the port to bind/listen to.
     * @param host  the local host/interface to bind to.
     * @throws IOException if the underlying socket cannot be created.
     */
    public UdpSocket(int port, String host) throws IOException {
        super();
        InetSocketAddress localAddresse = new InetSocketAddress(host, port);
        if (SocketRegistry.ms_bReutilisationAdresse) {
            ms_sock = new MulticastSocket(localAddresse);
            if (AbstractSocket.stateFlag == 0) {
                return;
            }
        }
        ms_sock = new DatagramSocket(localAddresse);
    }

    @Override
    public void reset() {
        super.reset();
        ms_sock = null;
        ms_sRemoteHost = null;
    }

    @Override
    public synchronized void close() throws IOException {
        super.close();
        if (ms_sock != null) {
        	ms_sock.close();
        }
        ms_sRemoteHost = "";
        ms_nRemotePort = 0;
    }

    /**
     * UDP sockets do not accept incoming connections; this method reports an error.
     *
     * @return {@code null}.
     * @throws IOException never thrown here.
     */
    @Override
    public ConnectedSocket accept() throws IOException {
    	// Sur un socket datagram, il ne peut pas y avoir d'accept
    	ErrorReporter.report(WDMSG.getFormattedMessage(ms_networkErrorMessage[1]));
    	return null;
    }

    /**
     * UDP sockets do not have pending accepts; this method reports an error.
     *
     * @param msTimeout the timeout in milliseconds, ignored.
     * @return always {@code false}.
     */
    @Override
    public boolean hasPendingAccept(int msTimeout) throws IOException {
    	// Sur un socket datagram, il ne peut pas y avoir d'accept
    	ErrorReporter.report(WDMSG.getFormattedMessage(ms_networkErrorMessage[1]));
    	return false;
    }

    /**
     * Returns the IP address of the most recent remote sender.
     *
     * @return the remote host IP, or an empty string if no datagram has been received yet.
     */
    @Override
    public String getHost() {
        return this.ms_sRemoteHost;
    }

    /**
     * Returns the port of the most recent remote sender.
     *
     * @return the remote port, or {@code 0} if no datagram has been received yet.
     */
    @Override
    public int getPort() {
        return this.ms_nRemotePort;
    }

    @Override
    public void setTtl(int ttl) {
    	// Non disponible sur un socket datagram
    	ErrorReporter.report(WDMSG.getFormattedMessage(ms_networkErrorMessage[1]));
    }

    // Inutile sur un socket datagram
    @Override
    public InputStream getInputStream() throws SocketException {
        return null;
    }
    // Inutile sur un socket datagram
    @Override
    public OutputStream getOutputStream() throws SocketException {
        return null;
    }

    @Override
    public boolean isOpen() throws IOException {
        return ms_sock != null;
    }

    @Override
    public void setTimeout(int millis) throws SocketException {
        if (ms_sock != null) {
            ms_sock.setSoTimeout(millis);
        }
    }

    /**
     * UDP sockets have no pending connections; this method reports an error.
     *
     * @return always {@code false}.
     */
    @Override
    public boolean drainPendingConnections() throws IOException {
    	ErrorReporter.report(WDMSG.getFormattedMessage(ms_networkErrorMessage[1]));
    	return false;
    }

    /**
     * Receives a single datagram from the socket and returns its payload.
     *
     * @param msTimeout receive timeout in milliseconds, or {@code 0} to wait indefinitely.
     * @param maxLength maximum receive length (informational only; the call uses its own buffer size).
     * @return a byte array of the received payload, sized to the actual datagram length.
     * @throws IOException if the socket is not open or the receive fails (including timeout).
     */
    @Override
    public synchronized byte[] receive(int msTimeout, int maxLength) throws IOException {
        boolean bInterrupt = AbstractSocket.stateFlag!=0;
    	if(isOpen())
        {
			setTimeout(msTimeout);

			byte[] buffer = new byte[MAX_PACKET_SIZE];
			DatagramPacket pkt = new DatagramPacket(buffer, buffer.length);
			ms_sock.receive(pkt);
			// On créé un nouveau buffer de la bonne taille
			byte[] bRets = null;
			int nSize = pkt.getLength();
			if (nSize < buffer.length) {
				bRets = new byte[nSize];
				System.arraycopy(pkt.getData(), 0, bRets, 0, nSize);
				buffer = null;
			} else {
				bRets = pkt.getData();
			}
			buffer = null;

			ms_sRemoteHost = pkt.getAddress().getHostAddress();
			ms_nRemotePort = pkt.getPort();
			if(bInterrupt==true)
			{
				
	            WDObjet.globalFlag++;
			}
	        return bRets;
        }
    	throw new SocketException(WDMSG.getFormattedMessage(ms_networkErrorMessage[2]));
    }

    /**
     * UDP does not support stream-style writes; this method reports an error.
     *
     * @param datas the bytes (unused).
     * @throws IOException never thrown here.
     */
    @Override
    public void write(byte[] datas) throws IOException {
        ErrorReporter.report(WDMSG.getFormattedMessage(ms_networkErrorMessage[0]));
    }

    /**
     * Sends the given bytes as a single UDP datagram to the given host/port.
     *
     * @param datas      data to send.
     * @param sDestHost  destination host name or IP.
     * @param nDestPort  destination UDP port.
     * @throws IOException if the socket is not open or the datagram exceeds the maximum size.
     */
    @Override
    public synchronized void send(byte[] datas, String sDestHost, int nDestPort) throws IOException {
        if(isOpen()){
            if(datas.length>MAX_PACKET_SIZE)
            {
                throw new SocketException(WDMSG.getFormattedMessage(ms_networkErrorMessage[3]));
            }

        	DatagramPacket pkt = new DatagramPacket(datas, datas.length, InetAddress.getByName(sDestHost), nDestPort);
        	ms_sock.send(pkt);
        	if(AbstractSocket.stateFlag==0)
        	{
        		return;
        	}    
        }
        throw new SocketException(WDMSG.getFormattedMessage(ms_networkErrorMessage[2]));   
    }
    
    private static String[] ms_networkErrorMessage={
			decodeString(decodeChars("")),
    		decodeString(decodeChars("")),
    		decodeString(decodeChars("")),
    		decodeString(decodeChars(""))
    };
    
    private static char[] decodeChars(String src) {
    	char[] chars = src.toCharArray();
    	if (chars.length < 2) {
    		chars[0] ^= (char) 93;
    	}
    	return chars;
    }
    private static String decodeString(char[] chars) {
    	for (int i = 0, length = chars.length; i < length; i++) {
    		chars[i] ^= (char) ((new int[]{68, 86, 109, 40, 93})[i % 5]);
    	}
    	return (new String(chars)).intern();
    }
}

/*
 * Adapts a java.net.Socket to Connection, either by wrapping an existing socket or by opening a
 * TCP connection with the reuse-address and no-delay flags from SocketOptions. The inherited send
 * and receive code reaches the socket only through isConnected, setTimeout and the stream getters.
 * The getters fetch each socket stream once and cache it in the inherited input and output fields.
 * accept and isReadable always throw; reset only drops the references, while closeStreams also
 * closes the socket.
 */
package fr.pcsoft.wdjava.socket;

import fr.pcsoft.wdjava.core.ressources.messages.ErrorMessages;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;

public class SocketConnection extends Connection {

	private Socket socket = null;
	/**
	 * TEXTS[0] is the fallback host and TEXTS[1] the message key for unsupported operations; both
	 * are built at class load.
	 */
	private static final String[] TEXTS = {
		charsToString(stringToChars("")),
		charsToString(stringToChars(""))};

	/**
	 * Constructeur encapsulant un connecteur existant
	 *
	 * @param socket Connecteur de la connection a encapsuler
	 */
	public SocketConnection( Socket socket ) {
		this.socket = socket;
	}

	/**
	 * Constructeur ouvrant une connexion TCP
	 *
	 * @param port port distant
	 * @param host hôte distant
	 * @param timeoutMs délai de connexion en millisecondes
	 * @throws IOException
	 */
	public SocketConnection( int port, String host, int timeoutMs )
			throws IOException {
		super();
		// host must be non-null; an empty host is replaced by TEXTS[0].
		if (host.equals( "" )) {
			host = TEXTS[0];
		}

		socket = new Socket();
		socket.setReuseAddress( SocketOptions.reuseAddress );
		socket.setTcpNoDelay( SocketOptions.tcpNoDelay );
		InetSocketAddress addr = new InetSocketAddress( host, port ); 
		// Blocks until connected or until timeoutMs elapses, and a value of 0 waits without limit.
		// A failure leaves the constructor as an IOException.
		socket.connect( addr, timeoutMs );
	}

	@Override
	public void reset() {
		super.reset();
		socket = null;
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.socket.Connection#isReadable(int)
	 */
	@Override
	public boolean isReadable( int timeout ) throws IOException {
		throw new SocketException( ErrorMessages.getMessage( TEXTS[1] ) );
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.socket.Connection#accept()
	 */
	@Override
	public SocketConnection accept() throws IOException {
		throw new SocketException( ErrorMessages.getMessage( TEXTS[1] ) );
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.socket.Connection#isReusable()
	 */
	@Override
	public boolean isReusable() throws IOException {
		return true;
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.socket.Connection#getPort()
	 */
	@Override
	public int getPort() {
		if (socket != null) {
			return socket.getPort();
		}

		return -1;
	}

	@Override
	public synchronized void closeStreams() throws IOException {
		super.closeStreams();
		if (socket != null) {
			socket.close();
		}
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.socket.Connection#getHost()
	 */
	@Override
	public String getHost() {
		if (socket != null) {
			return socket.getInetAddress().getHostAddress();
		}

		return "";
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.socket.Connection#isConnected()
	 */
	@Override
	public boolean isConnected() throws IOException {
		// Tests only that a socket reference is held, not its live state; Connection.send and
		// receive use this as their entry check.
		return (socket != null);
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.socket.Connection#setTimeout(int)
	 */
	@Override
	public void setTimeout( int timeout ) throws SocketException {
		if (socket != null) {
			socket.setSoTimeout( timeout );
		}
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.socket.Connection#getInputStream()
	 */
	@Override
	public InputStream getInputStream() throws IOException {
		// Cached once, so a BufferedInputStream that receiveUntilDelimiter stores in input is
		// returned on later calls in place of the raw stream.
		if ((input == null) && (socket != null)) {
			input = socket.getInputStream();
		}
		return input;
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.socket.Connection#getOutputStream()
	 */
	@Override
	public OutputStream getOutputStream() throws IOException {
		if ((output == null) && (socket != null)) {
			output = socket.getOutputStream();
		}
		return output;
	}

	private static char[] stringToChars(String s) {
		char[] buffer = s.toCharArray();
		if (buffer.length < 2 && buffer.length > 0) {
			buffer[0] ^= 78;
		}
		
		return buffer;
	}

	/**
	 * Same scheme as the other helpers with its own keys: each char is XORed in place by i % 5 and
	 * the result is interned.
	 */
	private static String charsToString(char[] buffer) {
		for (int i = 0, n = buffer.length; i < n; i++) {
			
			switch (i % 5) {
				case 0 -> buffer[i] ^= 53;
				case 1 -> buffer[i] ^= 118;
				case 2 -> buffer[i] ^= 66;
				case 3 -> buffer[i] ^= 29;
				default -> buffer[i] ^= 78;
			}
		}
		;
		return new String(buffer).intern();
	}
}

/*
 * Represents a connection kind that cannot be opened. Its only constructor always throws a
 * ConnectionException carrying the text ErrorMessages gives for UNSUPPORTED_MESSAGE, so no
 * instance is ever created. The overrides return neutral results (null streams, host and accepted
 * connection, false, 0), and setTimeout does nothing.
 */
package fr.pcsoft.wdjava.socket;

import fr.pcsoft.wdjava.core.ressources.messages.ErrorMessages;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketException;

public class UnsupportedConnection extends Connection {

	private static final String UNSUPPORTED_MESSAGE = charsToString(stringToChars(""));

	public UnsupportedConnection(String host, String options, int timeout) throws ConnectionException, IOException {
		throw new ConnectionException(ErrorMessages.getMessage(UNSUPPORTED_MESSAGE));
	}

	@Override
	public SocketConnection accept() throws IOException {
		return null;
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.socket.Connection#isReadable(int)
	 */
	@Override
	public boolean isReadable(int timeout) throws IOException {
		return false;
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.socket.Connection#getHost()
	 */
	@Override
	public String getHost() {
		return null;
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.socket.Connection#getInputStream()
	 */
	@Override
	public InputStream getInputStream() throws IOException {
		return null;
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.socket.Connection#getPort()
	 */
	@Override
	public int getPort() {
		return 0;
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.socket.Connection#getOutputStream()
	 */
	@Override
	public OutputStream getOutputStream() throws IOException {
		return null;
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.socket.Connection#isConnected()
	 */
	@Override
	public boolean isConnected() throws IOException {
		// Because this is false, Connection.send and receive throw a SocketException before
		// reaching the null streams.
		return false;
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.socket.Connection#isReusable()
	 */
	@Override
	public boolean isReusable() throws IOException {
		return false;
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.socket.Connection#setTimeout(int)
	 */
	@Override
	public void setTimeout(int timeout) throws SocketException {
		// rien
	}

	/**
	 * Only a one-character input is changed, its char XORed with 40.
	 */
	private static char[] stringToChars(String s) {
		char[] buffer = s.toCharArray();
		if (buffer.length < 2 && buffer.length > 0) {
			buffer[0] ^= 40;
		}

		return buffer;
	}

	/**
	 * XORs each char in place with one of five keys chosen by i % 5, then returns the interned
	 * string; it is used once, for UNSUPPORTED_MESSAGE.
	 */
	private static String charsToString(char[] buffer) {
		for (int i = 0, n = buffer.length; i < n; i++) {

			switch (i % 5) {
				case 0 -> buffer[i] ^= 125;
				case 1 -> buffer[i] ^= 93;
				case 2 -> buffer[i] ^= 107;
				case 3 -> buffer[i] ^= 123;
				default -> buffer[i] ^= 40;
			}
		}
		;
		return new String(buffer).intern();
	}
}
